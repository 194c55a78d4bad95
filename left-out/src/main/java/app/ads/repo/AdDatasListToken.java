/*
 * Gson type token that captures AdDatas as its type argument, so Gson can deserialize JSON into
 * that type.
 */
package app.ads.repo;

import com.google.gson.reflect.TypeToken;
import com.talrenia.adslib.bean.AdDatas;

public final class AdDatasListToken extends TypeToken<AdDatas> {
}
