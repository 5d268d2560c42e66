/*
 * Redeclares the complaint-report view contract from app.widget in this package, adding nothing.
 */
package shared.common.support;

public interface ComplainReportView extends app.widget.ComplainReportView {
}
