/*
 * Builds and sends click and exposure tracking events for the category screen through
 * JDMtaUtils.sendCommonData. Most methods fill a fresh LibCategoryParam with ids and 1-based sort
 * numbers, serialize it with JDJSONObject.toJSONString and send it with a fixed event id and the
 * shared eventTag. The three string fields start as defaults and are set by MtaUtilsProvider's
 * constructor. Click events pass "onClick" in the slot after the JSON, exposure events an empty
 * string. None of the methods check their object arguments, so a null catelogy, banner, brand,
 * channel or row throws NullPointerException.
 */
package app.category.tracking;

import android.content.Context;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.category.core.model.BannerEntity;
import com.jd.lib.category.core.model.Catelogy;
import com.jd.lib.category.core.model.LibCategoryBrands;
import com.jd.lib.category.core.model.LibCategoryParam;
import com.jd.lib.category.core.model.LibCategoryRecChannel;
import com.jd.lib.category.core.model.RightTitleRow;
import com.weltetia.jdsdk.mta.JDMtaUtils;

public class MtaUtils {

    /**
     * Passed by every call except trackScanClick.
     */
    protected String eventTag = "";
    /**
     * Read only by trackScanClick and trackCategory1Click; the other events send an empty page
     * name.
     */
    protected String pageName = "";
    /**
     * Read only by trackSearchClick.
     */
    protected String pageType = "1";

    public void trackMessageClick(Context context, Object ext){
        // No JSON parameters are built for this event; the slot is an empty string.
        JDMtaUtils.sendCommonData(context, "Classification_MyMessage", "", "onClick",ext, "", "", "",
                eventTag, "");
    }

    public void trackScanClick(Context context, Object ext){
        // Uses a shorter overload of sendCommonData than the category events and sends no
        // eventTag.
        JDMtaUtils.sendCommonData(context, "Search_Scan", "", "",ext, "",
                pageName, "");
    }

    public void trackSearchClick(Context context, Object ext){
        // Another overload, with the event tag last and a fixed page value after pageType.
        JDMtaUtils.sendCommonData(context, "Search_Search", "", "",ext, pageType,
                "SearchActivity", "", eventTag);
    }

    public void trackCategory1Click(Context context, Object o, Catelogy catelogy, int position){
        LibCategoryParam param = new LibCategoryParam();
        // An id of "-1" is sent as "0"; any other id, including null, is sent unchanged.
        if("-1".equals(catelogy.cId)){
            param.setQht_id1("0");
        }else{
            param.setQht_id1(catelogy.cId);
        }
        // Positions are 0-based and the tracked sort is 1-based: position 0 is sent as 1.
        param.setQht1_sort(position + 1);
        // Unlike the exposure event, this click also sends pageName.
        JDMtaUtils.sendCommonData(context, "Classification_Cate1Clk", JDJSONObject.toJSONString(param), "onClick",o, "", pageName, "",
                eventTag, "");
    }


    public void trackBannerClick(Context context, Object o, String cId, int position, int index, BannerEntity banner){
        LibCategoryParam param = new LibCategoryParam();
        if("-1".equals(cId)){
            param.setQht_id1("0");
        }else{
            param.setQht_id1(cId);
        }
        // Banner click and exposure share this fixed second-level id.
        param.setQht_id2("20");
        param.setQht1_sort(position + 1);
        // The banner's index inside the row is also sent 1-based, so index 2 becomes 3.
        param.setBanner_sort(index + 1);
        // Only the click carries the banner's page address; the exposure sends no url.
        param.setUrl(banner.mPageAddress);
        JDMtaUtils.sendCommonData(context, "Classification_BannerClk", JDJSONObject.toJSONString(param), "onClick",o, "", "", "",
                eventTag, "");
    }

    public void trackBannerExpose(Context context, Object o, String cId, int position, int index){
        LibCategoryParam param = new LibCategoryParam();
        if("-1".equals(cId)){
            param.setQht_id1("0");
        }else{
            param.setQht_id1(cId);
        }
        param.setQht_id2("20");
        param.setQht1_sort(position + 1);
        param.setBanner_sort(index + 1);
        JDMtaUtils.sendCommonData(context, "Classification_BannerExpo", JDJSONObject.toJSONString(param), "",o, "", "", "",
                eventTag, "");
    }

    public void trackBrandClick(Context context, Object o, int position, int index,LibCategoryBrands brand){
        LibCategoryParam param = new LibCategoryParam();
        // Brand events report first-level id "0" with first-level sort fixed at 1, and the fixed
        // second-level id "24".
        param.setQht_id1("0");
        param.setQht_id2("24");
        param.setQht1_sort(1);
        param.setQht2_sort(position + 1);
        param.setBanner_sort(index + 1);
        // The brand's id is added so the click and exposure can be matched to one brand.
        param.setBrand_id(brand.getId());
        JDMtaUtils.sendCommonData(context, "Classification_BrandClk", JDJSONObject.toJSONString(param), "onClick",o, "", "", "",
                eventTag, "");
    }

    public void trackBrandExpose(Context context, Object o, int position, int index,LibCategoryBrands brand){
        LibCategoryParam param = new LibCategoryParam();
        param.setQht_id1("0");
        param.setQht_id2("24");
        param.setQht1_sort(1);
        param.setQht2_sort(position + 1);
        param.setBanner_sort(index + 1);
        param.setBrand_id(brand.getId());
        JDMtaUtils.sendCommonData(context, "Classification_BrandExpo", JDJSONObject.toJSONString(param), "",o, "", "", "",
                eventTag, "");
    }

    public void trackCategory1Expose(Context context, Object o, Catelogy catelogy, int position){
        LibCategoryParam param = new LibCategoryParam();
        // Same "-1" to "0" mapping as the click, so both events use the same id for a category.
        if("-1".equals(catelogy.cId)){
            param.setQht_id1("0");
        }else{
            param.setQht_id1(catelogy.cId);
        }
        param.setQht1_sort(position + 1);
        JDMtaUtils.sendCommonData(context, "Classification_Cate1Expo", JDJSONObject.toJSONString(param), "",o, "", "", "",
                eventTag, "");
    }

    public void trackCategory2Click(Context context, Object o, RightTitleRow row, int position, int index, int rowIndex){
        LibCategoryParam param = new LibCategoryParam();
        // Both ids come from the row itself rather than from separate arguments.
        param.setQht_id1(row.level1Cid);
        param.setQht_id2(row.level2Cid);
        param.setQht1_sort(position + 1);
        param.setQht2_sort(index + 1);
        // The type is sent as given, without the +1 applied to the two sort numbers.
        param.setType(rowIndex);
        JDMtaUtils.sendCommonData(context, "Classification_Cate2Clk", JDJSONObject.toJSONString(param), "onClick",o, "", "", "",
                eventTag, "");
    }

    public void trackCategory3Click(Context context, Object o, Catelogy catelogy, int position, int index, int rawIndex){
        LibCategoryParam param = new LibCategoryParam();
        // All three ids come from the catelogy, and the three indices become 1-based sorts, e.g.
        // 0, 1, 4 become 1, 2, 5.
        param.setQht_id1(catelogy.level1Cid);
        param.setQht_id2(catelogy.level2Cid);
        param.setQht_id3(catelogy.cId);
        param.setQht1_sort(position + 1);
        param.setQht2_sort(index + 1);
        param.setQht3_sort(rawIndex + 1);
        JDMtaUtils.sendCommonData(context, "Classification_Cate3Clk", JDJSONObject.toJSONString(param), "onClick",o, "", "", "",
                eventTag, "");
    }

    /**
     * Same event and JSON fields as trackCategory3Click, for callers that hold the ids as strings
     * instead of a Catelogy.
     */
    public void trackCategory3ClickIds(Context context, Object o, String qht_id1, String qht_id2, String qht_id3,int position, int index, int rawIndex){
        LibCategoryParam param = new LibCategoryParam();
        param.setQht_id1(qht_id1);
        param.setQht_id2(qht_id2);
        param.setQht_id3(qht_id3);
        param.setQht1_sort(position + 1);
        param.setQht2_sort(index + 1);
        param.setQht3_sort(rawIndex + 1);
        JDMtaUtils.sendCommonData(context, "Classification_Cate3Clk", JDJSONObject.toJSONString(param), "onClick",o, "", "", "",
                eventTag, "");
    }

    public void trackCategory3Expose(Context context, Object o, Catelogy catelogy, int position, int index, int rawIndex){
        LibCategoryParam param = new LibCategoryParam();
        param.setQht_id1(catelogy.level1Cid);
        param.setQht_id2(catelogy.level2Cid);
        param.setQht_id3(catelogy.cId);
        param.setQht1_sort(position + 1);
        param.setQht2_sort(index + 1);
        param.setQht3_sort(rawIndex + 1);
        JDMtaUtils.sendCommonData(context, "Classification_Cate3Expo", JDJSONObject.toJSONString(param), "",o, "", "", "",
                eventTag, "");
    }

    /**
     * Exposure counterpart of trackCategory3ClickIds, sending the same fields under the exposure
     * event id.
     */
    public void trackCategory3ExposeIds(Context context, Object o, String qht_id1, String qht_id2, String qht_id3,int position, int index, int rawIndex){
        LibCategoryParam param = new LibCategoryParam();
        param.setQht_id1(qht_id1);
        param.setQht_id2(qht_id2);
        param.setQht_id3(qht_id3);
        param.setQht1_sort(position + 1);
        param.setQht2_sort(index + 1);
        param.setQht3_sort(rawIndex + 1);
        JDMtaUtils.sendCommonData(context, "Classification_Cate3Expo", JDJSONObject.toJSONString(param), "",o, "", "", "",
                eventTag, "");
    }

    public void trackChannelClick(Context context, Object o, int position, int index, LibCategoryRecChannel channel){
        LibCategoryParam param = new LibCategoryParam();
        // Channel events use first-level id "0", second-level id "23" and first-level sort 1.
        param.setQht_id1("0");
        param.setQht_id2("23");
        param.setQht1_sort(1);
        param.setQht2_sort(position + 1);
        param.setChannel_sort(index + 1);
        // The channel's name is sent along with its 1-based sort.
        param.setChannel_nm(channel.getChannelName());
        JDMtaUtils.sendCommonData(context, "Classification_ChannelClk", JDJSONObject.toJSONString(param), "onClick",o, "", "", "",
                eventTag, "");
    }

    public void trackChannelExpose(Context context, Object o, int position, int index, LibCategoryRecChannel channel){
        LibCategoryParam param = new LibCategoryParam();
        param.setQht_id1("0");
        param.setQht_id2("23");
        param.setQht1_sort(1);
        param.setQht2_sort(position + 1);
        param.setChannel_sort(index + 1);
        param.setChannel_nm(channel.getChannelName());
        JDMtaUtils.sendCommonData(context, "Classification_ChannelExpo", JDJSONObject.toJSONString(param), "",o, "", "", "",
                eventTag, "");
    }

    public void trackTrendClick(Context context, Object o, int position, Catelogy catelogy){
        LibCategoryParam param = new LibCategoryParam();
        param.setQht_id1("0");
        param.setQht_id2("25");
        param.setQht1_sort(1);
        param.setQht2_sort(position + 1);
        // The trend's sort comes from the catelogy's own num field plus one, and its url from
        // path, rather than from an index argument.
        param.setTrend_sort(catelogy.num + 1);
        param.setUrl(catelogy.path);
        JDMtaUtils.sendCommonData(context, "Classification_TrendClk", JDJSONObject.toJSONString(param), "onClick",o, "", "", "",
                eventTag, "");
    }

    public void trackTrendExpose(Context context, Object o, int position, int trendPosition){
        LibCategoryParam param = new LibCategoryParam();
        param.setQht_id1("0");
        param.setQht_id2("25");
        param.setQht1_sort(1);
        param.setQht2_sort(position + 1);
        // The exposure takes the trend position directly and sends no url.
        param.setTrend_sort(trendPosition + 1);
        JDMtaUtils.sendCommonData(context, "Classification_TrendExpo", JDJSONObject.toJSONString(param), "",o, "", "", "",
                eventTag, "");
    }

}
