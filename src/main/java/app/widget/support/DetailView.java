/*
 * Screen side of a detail load: it receives either the loaded bean or an error.
 */
package app.widget.support;

import com.dl.zuimei.desk.icon.bean.IconDetailItemBean;

public interface DetailView {
    void showDetail(IconDetailItemBean bean);

    void showErrorMessage();
}
