package app.calendar.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * Receives identifiers asynchronously through OnSupport after initSdk; the callback may be null,
 * and every call to it is guarded.
 */
public class DeviceIdHelper implements IIdentifierListener {

    public DeviceIdCallback callback;

    public DeviceIdHelper(DeviceIdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        // An unsupported device or a null supplier is reported as unsupported; onSuccess is never
        // called in that case.
        if (!isSupport || _supplier == null) {
            if(callback !=null)
                callback.onError("不支持");
            return;
        }
        String oaid = _supplier.getOAID();
        String vaid = _supplier.getVAID();
        String aaid = _supplier.getAAID();
        // The built summary is not read after this, so only the OAID reaches the caller.
        StringBuilder builder = new StringBuilder();
        builder.append("support: ").append(isSupport ? "true" : "false").append("\n");
        builder.append("OAID: ").append(oaid).append("\n");
        builder.append("VAID: ").append(vaid).append("\n");
        builder.append("AAID: ").append(aaid).append("\n");

        // A null or empty OAID is reported as unsupported too, since onSuccess takes a non-null id.
        if(callback !=null && TextUtils.isEmpty(oaid)) callback.onError("不支持");
        else if(callback !=null)callback.onSuccess(oaid);
    }

    /**
     * 初始化SDK
     */
    public final int initSdk(Context context) {
        return MdidSdkHelper.InitSdk(context, true, this);
    }

    public void fetchDeviceIds(Context context){
        Log.i("DemoHelper2", "getDeviceIds: ");
        int errCode = 0;
        try {
            errCode = initSdk(context);
        }catch (Exception e){
            // An exception from the SDK is reported as an error; errCode stays 0.
            if(callback !=null)callback.onError("初始化出错");
        }
        // Only these five return codes are acted on; any other value, including 0, reaches neither
        // callback from here.
        if (errCode == 1008612) {
            if(callback !=null)callback.onError("不支持的设备");
        } else if (errCode == 1008613) {
            if(callback !=null)callback.onError("加载配置文件出错");
        } else if (errCode == 1008611) {
            if(callback !=null)callback.onError("不支持的设备厂商");
        } else if (errCode == 1008614) {
            // 该返回码不做处理
        } else if (errCode == 1008615) {
            if(callback !=null)callback.onError("反射调用出错");
        }
    }

    public interface DeviceIdCallback{
        void onSuccess(@NonNull String deviceId);
        void onError(@NonNull String msg);
    }

}
