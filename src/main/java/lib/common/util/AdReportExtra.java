package lib.common.util;

/**
 * Extra data a smart start-point report may carry.
 */
public class AdReportExtra {
}
