/*
 * ListView adapter for the left category tabs. selectedPosition marks one tab, which is drawn bold
 * with a bigger icon, a highlight background and a visible coloured divider. The tabs directly
 * above and below it get one rounded right corner each, so they seem to wrap around it. Each
 * getView also reports the selected tab's view to the click listener and logs an exposure for the
 * row.
 */
package com.weltetia.global.bundles.category.view;

import app.category.tracking.MtaUtilsProvider;
import app.ui.common.ColorParser;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.category.core.model.Catelogy;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.global.bundles.category.feature.R;
import com.weltetia.global.bundles.category.fragment.JDCategoryFragment;
import com.weltetia.jdsdk.utils.DPIUtil;

import java.util.ArrayList;

public class LeftCategoryAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<Catelogy> items;

    private CategoryItemClickListener itemClickListener;

    private int selectedPosition;

    public LeftCategoryAdapter(ArrayList<Catelogy> items, Context context) {
        this.items = items;
        this.context = context;
    }

    /**
     * Redraws every row, because the neighbours of both the old and the new selection change their
     * corners.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Must be set before the selected row is first drawn, because getView calls it without a null
     * check.
     */
    public  void setItemClickListener(CategoryItemClickListener clickListener){
        this.itemClickListener = clickListener;
    }

    @Override
    public int getCount() {
        // items must not be null, since its size is read directly.
        return items.size();
    }

    /**
     * Always returns null, and getItemId always returns 0; rows are read from items by position
     * instead.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CategoryTabHolder tabHolder;
        // The holder is inflated and cached in the tag only for new rows, and recycled rows reuse
        // it, so every branch below resets divider visibility, typeface and background to clear
        // the previous row's look.
        if (convertView == null){
            convertView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.i,parent,false);
            tabHolder = new CategoryTabHolder();
            tabHolder.nameView = convertView.findViewById(R.id.ah);
            tabHolder.iconView = convertView.findViewById(R.id.a4);
            tabHolder.divider = convertView.findViewById(R.id.q);
            convertView.setTag(tabHolder);
        }else {
            tabHolder = (CategoryTabHolder)convertView.getTag();
        }
        final View tabItemView = convertView;
        Catelogy item = items.get(position);
        if (position == selectedPosition){
            // Fires on every redraw of the selected row, not only on taps.
            itemClickListener.onItemClick(tabItemView);
            tabItemView.setBackgroundColor(ContextCompat.getColor(context,R.color.n));
            tabHolder.divider.setVisibility(View.VISIBLE);
            GradientDrawable gradientDrawable = new GradientDrawable();
            // Radii come as x,y pairs for top-left, top-right, bottom-right and bottom-left, so
            // only the right corners are rounded, by 1 dp.
            gradientDrawable.setCornerRadii(new float[]{0F,0F,DPIUtil.dip2px(1),DPIUtil.dip2px(1),DPIUtil.dip2px(1),DPIUtil.dip2px(1),0F,0F});
            gradientDrawable.setColor(ColorParser.parseColor(item.fontColor));
            tabHolder.nameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tabHolder.divider.setBackground(gradientDrawable);
        }else{
            tabHolder.nameView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tabHolder.divider.setVisibility(View.GONE);
            // With selectedPosition 2, row 3 rounds its top-right corner and row 1 its
            // bottom-right corner, both by 4 dp; when selectedPosition is 0, the case for the row
            // above matches no row.
            if (position == selectedPosition + 1) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadii(new float[]{0F,0F,DPIUtil.dip2px(4),DPIUtil.dip2px(4),0F,0F,0F,0F});
                gradientDrawable.setColor(ColorParser.parseColor(item.backgroundColor));
                convertView.setBackground(gradientDrawable);
            } else if (position == selectedPosition - 1) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadii(new float[]{0F,0F,0F,0F,DPIUtil.dip2px(4),DPIUtil.dip2px(4),0F,0F});
                gradientDrawable.setColor(ColorParser.parseColor(item.backgroundColor));
                convertView.setBackground(gradientDrawable);
            } else {
                convertView.setBackgroundColor(ColorParser.parseColor(item.backgroundColor));
            }
        }
        ViewGroup.LayoutParams iconParams = tabHolder.iconView.getLayoutParams();
        // The selected icon is 22 dp square, and all others are 20 dp.
        iconParams.width = position == selectedPosition ? DPIUtil.dip2px(22) : DPIUtil.dip2px(20);
        iconParams.height = position == selectedPosition ? DPIUtil.dip2px(22) : DPIUtil.dip2px(20);
        tabHolder.iconView.setLayoutParams(iconParams);
        tabHolder.nameView.setText(item.name);
        tabHolder.nameView.setTextColor(ColorParser.parseColor(item.fontColor));
        // A cId of "-1" shows a bundled drawable instead of loading item.icon.
        if (TextUtils.equals("-1",item.cId)){
            tabHolder.iconView.setImageResource(R.drawable.r);
        }else {
            JDImageUtils.displayImage(item.icon,tabHolder.iconView);
        }

        // Logs on every getView, so redraws from setSelectedPosition or from scrolling report the
        // same row again.
        MtaUtilsProvider.getInstance().trackCategory1Expose(context, JDCategoryFragment.class, item, position);
        return convertView;
    }
}
