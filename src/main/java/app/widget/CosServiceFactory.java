/*
 * Holds one CosXmlService, so all uploads share its two-thread executor. Holder.INSTANCE is the
 * process-wide factory.
 */
package app.widget;

// Hands out the one cloud-storage client.
public final class CosServiceFactory {
    public final CosXmlService service = new CosXmlService();

    public CosXmlService getService() {
        return service;
    }

    public static final class Holder {
        public static final CosServiceFactory INSTANCE = new CosServiceFactory();
    }
}
