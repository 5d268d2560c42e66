/*
 * OaidHelper that never supports OAID: isSupported returns false, and a non-null callback gets an
 * OaidException failure.
 */
package app.widget;

import com.galbenex.utils.OaidUtils;

public class UnsupportedOaidHelper implements OaidHelper {


    @Override public void requestOaid(OaidCallback callback) {
        if (callback == null) {
            return;
        }
        ((OaidUtils.ResultHandler) callback).onFailure(new OaidException("Unsupported"));
    }

  @Override public boolean isSupported() {
    return false;
  }
}
