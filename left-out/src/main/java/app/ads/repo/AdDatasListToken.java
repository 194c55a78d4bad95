package app.ads.repo;

import com.talrenia.adslib.bean.AdDatas;

import x.e.d.b0.a;

/**
 * The type argument is AdDatas itself, the same as in AdDatasTypeToken.
 */
public final class AdDatasListToken extends a<AdDatas> {
}
