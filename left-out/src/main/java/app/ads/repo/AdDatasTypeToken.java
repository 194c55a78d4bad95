package app.ads.repo;

import com.talrenia.adslib.bean.AdDatas;

import x.e.d.b0.a;

/**
 * The concrete subclass keeps AdDatas as its superclass type argument, where erasure cannot remove
 * it.
 */
public final class AdDatasTypeToken extends a<AdDatas> {

}
