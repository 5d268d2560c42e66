package app.widget;

/**
 * The GDT SDK as a mediation host sees it (SdkVersionTask reads its version).
 */
public final class GdtSdkManager {
}
