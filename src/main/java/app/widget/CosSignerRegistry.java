/*
 * Holds signer registrations in two thread-safe maps keyed by name: one maps names to signer
 * classes and starts with CosXmlSigner, the other caches signer instances and starts empty here.
 */
package app.widget;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CosSignerRegistry {

    public static final Map<String, Class<? extends RequestSigner>> signerClasses = new ConcurrentHashMap<String, Class<? extends RequestSigner>>(5);
    public static final Map<String, RequestSigner> signerInstances = new ConcurrentHashMap<String, RequestSigner>(5);

    static {
        signerClasses.put("CosXmlSigner", CosXmlSigner.class);
    }

}
