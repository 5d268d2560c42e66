/*
 * Gives a texture view's surface to the WallPlayer's MediaPlayer once the surface is available.
 * Size changes and frame updates are ignored.
 */
package app.widget;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

// Gives the player the surface once the texture view has one.
public class SurfaceTextureCallback implements TextureView.SurfaceTextureListener {
    public final WallPlayer player;

    public SurfaceTextureCallback(WallPlayer player) {
        this.player = player;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // If there is no MediaPlayer at this moment, the surface is dropped, not kept for later.
        if (player.mediaPlayer != null) player.mediaPlayer.setSurface(new Surface(surface));
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true tells the view to release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
