// Stand-in for the GDT (Tencent) ad SDK: NativeExpressADView, a placeholder "Ad" view.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;
import com.qq.e.comm.pi.AdData;
import stubs.ads.AdStub;

public class NativeExpressADView extends FrameLayout {
    final NativeExpressAD owner;
    private final AdData data = new AdData();
    private boolean rendered, exposed;

    public NativeExpressADView(Context context, NativeExpressAD owner) {
        super(context);
        this.owner = owner;
        addView(AdStub.view(context));
        setOnClickListener(v -> owner.listener.onADClicked(this));
    }

    public AdData getBoundData() {
        return data;
    }

    /**
     * The media listener is dropped in this stub, so no video callback ever fires, and destroy
     * below does nothing.
     */
    public void setMediaListener(NativeExpressMediaListener listener) {
    }

    public void render() {
        if (rendered) return;
        rendered = true;
        AdStub.post(() -> owner.listener.onRenderSuccess(this));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!exposed) {
            exposed = true;
            AdStub.post(() -> owner.listener.onADExposure(this));
        }
    }

    public void destroy() {
    }
}
