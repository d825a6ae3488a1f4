/*
 * Lazily created single MtaUtils whose constructor sets the event tag, page name and page type the
 * tracking calls read.
 */
package app.category.tracking;

public class MtaUtilsProvider extends MtaUtils{

    private static MtaUtilsProvider instance;

    private MtaUtilsProvider(){
        this.eventTag = "Classification_Main";
        this.pageName = "com.weltetia.app.mall.MainFrameActivity";
        this.pageType = "1";
    }

    public static MtaUtilsProvider getInstance(){
        // Built on the first call, then the same object is returned.
        if(instance ==null){
            instance = new MtaUtilsProvider();
        }
        return instance;
    }
}
