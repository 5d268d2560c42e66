/*
 * Presents one download as a DownloadEventSource by holding its id and three parts, ad info,
 * creative and track config, and forwarding each getter to the part that owns that value. The
 * delegating getters dereference their parts directly, so an instance built with the empty
 * constructor throws NullPointerException until its fields are assigned.
 */
package app.widget;

import androidx.annotation.NonNull;

import java.util.List;

import org.json.JSONObject;

public class DownloadEventModel implements DownloadEventSource {

  public long downloadId;
  public AdInfo adInfo;
  public AdCreative creative;
  public TrackConfig trackConfig;

  public DownloadEventModel() {

  }

  public DownloadEventModel(long downloadId, @NonNull AdInfo adInfo,
      @NonNull AdCreative creative, @NonNull TrackConfig trackConfig) {
    this.downloadId = downloadId;
    this.adInfo = adInfo;
    this.creative = creative;
    this.trackConfig = trackConfig;
  }

  /**
   * Returns true when the id is zero or any part is missing. Otherwise it returns true only for a
   * negative id on ready ad info: id -5 with ready info is invalid, while id -5 with info not
   * ready passes.
   */
  public boolean isInvalid() {
    if (downloadId == 0 || adInfo == null || creative == null
        || trackConfig == null) {
      return true;
    }

    return adInfo.isReady() && downloadId <= 0;
  }

  @Override
  public boolean isReady() {
    return adInfo.isReady();
  }

  @Override
  public boolean isEnabled() {
    return trackConfig.isEnabled();
  }

  @Override
  public boolean isDeepLink() {
    return creative.isDeepLink();
  }

  @Override
  public int getSourceType() {
    // The source type is fixed at 0 for every instance.
    return 0;
  }

  @Override
  public JSONObject getExtras() {
    return adInfo.getExtras();
  }

  @Override
  public List<String> getFileNames() {
    return adInfo.getFileNames();
  }

  @Override
  public int getLabelType() {
    return creative.getLabelType();
  }

  @Override
  public int getDownloadStatus() {
    // Download mode 2 in the track config forces status 2 whatever the ad info reports.
    if (trackConfig.getDownloadMode() == 2) {
      return 2;
    }
    return adInfo.getDownloadStatus();
  }

  @Override
  public String getDownloadUrl() {
    return adInfo.getDownloadUrl();
  }

  @Override
  public String getAppName() {
    return adInfo.getAppName();
  }

  @Override
  public String getAppId() {
    return adInfo.getAppId();
  }

  @Override
  public JSONObject getEventJson() {
    return creative.getEventJson();
  }

  @Override
  public JSONObject getModelJson() {
    return creative.getModelJson();
  }

  @Override
  public JSONObject getSettings() {
    return adInfo.getSettings();
  }

  @Override
  public long getTimestamp() {
    return adInfo.getTimestamp();
  }

  @Override
  public String getAppPackageName() {

    // Without an app link there is no package name to give, so the result is null.
    if (adInfo.getAppLink() != null) {
      return adInfo.getAppLink().packageName;
    }

    return null;
  }

  @Override
  public long getDuration() {
    return adInfo.getDuration();
  }

  @Override
  public String getTitle() {
    return creative.getTitle();
  }

  @Override
  public Object getPayload() {
    return creative.getPayload();
  }

  @Override
  public String getPayloadData() {
    return creative.getPayloadData();
  }

  @Override
  public AdCreative getCreative() {
    return creative;
  }

  @Override
  public AdInfo getAdInfo() {
    return adInfo;
  }

  @Override
  public TrackConfig getTrackConfig() {
    return trackConfig;
  }
}
