/*
 * The complaint-report screen's view: shows the report list and sets a picture at an index.
 */
package app.widget;

import com.dl.zuimei.desk.icon.setting.bean.ComplainReportListBean;

public interface ComplainReportView {
    void showReportList(ComplainReportListBean listBean);

    void updatePicImage(int index, String imagePath);
}
