/*
 * Gson type token for AdDatas, with the same type argument as AdDatasListToken.
 */
package app.ads.repo;

import com.google.gson.reflect.TypeToken;
import com.talrenia.adslib.bean.AdDatas;

public final class AdDatasTypeToken extends TypeToken<AdDatas> {

}
