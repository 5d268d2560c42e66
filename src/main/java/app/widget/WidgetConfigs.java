/*
 * Resolves widget configuration types: a JSON string is reduced to an integer type id, and that id
 * is mapped to the BaseConfig subclass that models it. Callers run parseTypeId first and pass its
 * result to getConfigClass; a failed parse gives -1, which matches no case and so yields null. One
 * shared instance is exposed through a lazily loaded holder class.
 */
package app.widget;

import android.annotation.SuppressLint;

import com.dl.zuimei.desk.icon.widget.config.BaseConfig;
import com.dl.zuimei.desk.icon.widget.config.BearVoiceConfig;
import com.dl.zuimei.desk.icon.widget.config.DianZiBaJiConfig;
import com.dl.zuimei.desk.icon.widget.config.FeiTianLingDongConfig;
import com.dl.zuimei.desk.icon.widget.config.MemorialDayConfig;
import com.dl.zuimei.desk.icon.widget.config.NotePadConfig;
import com.dl.zuimei.desk.icon.widget.config.PengZhangBatteryConfig;
import com.dl.zuimei.desk.icon.widget.config.PhotoWallConfig;
import com.dl.zuimei.desk.icon.widget.config.QuickStartConfig;
import com.dl.zuimei.desk.icon.widget.config.XBoardConfig;
import com.dl.zuimei.desk.icon.widget.config.YaoYaoLeConfig;
import com.dl.zuimei.desk.icon.widget.config.ZhanPaiConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class WidgetConfigs {

    static {
        StringHelper.decode("");
        StringHelper.decode("");
    }

    /**
     * The JVM initializes this nested class, and so builds INSTANCE, only on the first getInstance
     * call, and class initialization runs once even under concurrent calls.
     */
    public static class SingletonHolder {
        @SuppressLint("StaticFieldLeak")
        public static final WidgetConfigs INSTANCE = new WidgetConfigs();
    }

    public static WidgetConfigs getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static int parseTypeId(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // optInt returns -1 when the key is absent or its value cannot be read as an int, so
            // valid JSON without a usable id also ends as -1.
            return jsonObject.optInt(StringHelper.decode(""), -1);
        } catch (JSONException e) {
            e.printStackTrace();
            Logger3.log(StringHelper.decode("") + json);
            Logger3.log(StringHelper.decode("") + e.getMessage());
            // Malformed input is logged together with the raw string and reported as -1 instead of
            // being thrown.
            return -1;
        }
    }

    public static Class<? extends BaseConfig> getConfigClass(int id) {
        Class<? extends BaseConfig> configClass = null;
        // Several classes sit under two ids, e.g. 10210005 and 10310001 both give
        // FeiTianLingDongConfig, as do the XBoard, PhotoWall and NotePad pairs; any other id,
        // including -1, leaves configClass null.
        switch (id) {
            case 10210001:
                configClass = YaoYaoLeConfig.class;
                break;
            case 10210002:
                configClass = PengZhangBatteryConfig.class;
                break;
            case 10210003:
                configClass = ZhanPaiConfig.class;
                break;
            case 10210004:
                configClass = DianZiBaJiConfig.class;
                break;
            case 10210005:
                configClass = FeiTianLingDongConfig.class;
                break;
            case 10210006:
                configClass = XBoardConfig.class;
                break;
            case 10210007:
                configClass = BearVoiceConfig.class;
                break;
            case 10210008:
                configClass = MemorialDayConfig.class;
                break;
            case 10210009:
                configClass = PhotoWallConfig.class;
                break;
            case 10210010:
                configClass = NotePadConfig.class;
                break;
            case 10110001:
                configClass = QuickStartConfig.class;
                break;
            case 10310001:
                configClass = FeiTianLingDongConfig.class;
                break;
            case 10310002:
                configClass = XBoardConfig.class;
                break;
            case 10310003:
                configClass = PhotoWallConfig.class;
                break;
            case 10310004:
                configClass = NotePadConfig.class;
                break;
            default:
                break;
        }

        return configClass;
    }

}
