/*
 * Wraps Android SharedPreferences behind one shared instance that remembers a default file name,
 * so callers can save, remove and read values either in that file or in any named file. Booleans,
 * ints, longs, floats and strings are stored natively. Any other value is Java-serialized and kept
 * as a Base64 string, which getValueByKey tries to turn back into an object, falling back to the
 * value's string form.
 */
package com.alvivik.baselib.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.alvivik.baselib.util.AppUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/*
 * SharePreference 基础类
 *
 */
public class BaseInfoSP {
    /**
     * Single shared instance, created lazily by whichever getInstance overload runs first.
     */
    private static BaseInfoSP baseInfoSharePreference;
    /**
     * Default preference file used by every overload that takes no spName.
     */
    private String spConfigName = "PK_traffic_settings";

    private BaseInfoSP() {
    }

    public static BaseInfoSP getInstance() {
        if (
                baseInfoSharePreference == null) {
            baseInfoSharePreference = new BaseInfoSP();
        }
        return baseInfoSharePreference;
    }

    /**
     * spName only takes effect when this call creates the instance. Once it exists, the instance
     * is returned with the name it already has, so the first getInstance call fixes the default
     * file.
     */
    public static BaseInfoSP getInstance(String spName) {
        if (
                baseInfoSharePreference == null) {
            baseInfoSharePreference = new BaseInfoSP();
            baseInfoSharePreference.spConfigName = spName;
        }
        return baseInfoSharePreference;
    }

    public <T> void saveInfo(Context context, String key, T data) {
        saveInfo(context, spConfigName, key, data);
    }

    /**
     * Each write opens its own editor and ends with apply, so the change is visible in memory at
     * once and is written to disk in the background.
     */
    public void saveInfo(Context context, String spName, String key, Object data) {
        SharedPreferences.Editor sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit();
        // Boxed types are matched in this order. Types not listed, such as a Double 1.5, fall to
        // the serialization branch and are stored as a Base64 string.
        if (data instanceof Boolean) {
            sp.putBoolean(key, Boolean.parseBoolean(data.toString()));
        } else if (data instanceof Integer) {
            sp.putInt(key, Integer.parseInt(data.toString()));
        } else if (data instanceof Long) {
            sp.putLong(key, Long.parseLong(data.toString()));
        } else if (data instanceof Float) {
            sp.putFloat(key, Float.parseFloat(data.toString()));
        } else if (data instanceof String) {
            sp.putString(key, data.toString());
        } else {
            //如需要保存对象的话需要对象实现Serializable接口，序列化后以Base64字符串保存。
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // If data isn't serializable, writeObject throws, the exception is only printed and
            // nothing is put for the key, but apply below still runs. A null data also reaches
            // here and is written as a serialized null.
            try {
                ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                objectOutputStream.writeObject(data);
                sp.putString(key, Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        sp.apply();
    }

    public void saveInfoSetString(Context context, String key, Set<String> data) {
        saveInfoSetString(context, spConfigName, key, data);
    }

    /**
     * A string set stored here is read back by getValueByKey only as its toString form, e.g. "[a,
     * b]", because that text is not valid Base64 and decoding fails.
     */
    public void saveInfoSetString(Context context, String spName, String key, Set<String> data) {
        SharedPreferences.Editor sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit();
        sp.putStringSet(key, data);
        sp.apply();
    }

    /*
     * 删除某字段
     */
    public boolean removeInfo(Context context, String key) {
        return removeInfo(context, spConfigName, key);
    }

    public boolean removeInfo(Context context, String spName, String key) {
        // A key that AppUtil.isNull rejects returns false without touching the file.
        if (AppUtil.isNull(key)) {
            return false;
        }
        SharedPreferences.Editor sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit();
        try {
            sp.remove(key);
            sp.apply();
            // true only means the removal was queued by apply, not that the key existed or has
            // reached disk.
            return true;
        } catch (Exception e) {
            return false;
        }

    }

    public Map<String, ?> getKeyValueMap(Context context) {
        return getKeyValueMap(context, spConfigName);
    }

    public Map<String, ?> getKeyValueMap(Context context, String spName) {
        SharedPreferences sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        Map<String, ?> keyValueMap = sp.getAll();
        return keyValueMap;
    }

    public Object getValueByKey(Context context, String key) {
        return getValueByKey(context, spConfigName, key);
    }

    /**
     * Finds the key by scanning all entries, then tries to read the stored string as a Base64
     * Java-serialized object; if that fails, the raw string form is returned instead.
     */
    public Object getValueByKey(Context context, String spName, String key) {
        Map<String, ?> keyValueMap = getKeyValueMap(context, spName);
        // Stays empty when the key is missing, so decoding yields no bytes, ObjectInputStream
        // fails on the absent header, and this empty value is returned.
        String value = "";
        try {

            Iterator<String> it = keyValueMap.keySet().iterator();
            while (it.hasNext()) {
                String keyname = it.next();
                if (keyname.equals(key)) {
                    // Every stored type becomes a string here, e.g. an int 5 becomes "5" and a
                    // Boolean true becomes "true".
                    value = keyValueMap.get(keyname).toString();
                    break;
                }
            }

            //  Base64 解码后反序列化，失败时返回原字符串
            byte[] base64 = Base64.decode(value.getBytes(), Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(base64);
            ObjectInputStream ois = new ObjectInputStream(bais);
            // For natively stored values this step fails: "true" decodes to bytes without a
            // serialization header, the exception is swallowed, and the String "true" is returned
            // rather than a Boolean.
            Object object = ois.readObject();

            return object;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {

        }
        return value;
    }

}
