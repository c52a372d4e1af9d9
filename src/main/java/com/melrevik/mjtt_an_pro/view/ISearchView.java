/*
 * Callbacks for a search screen: progress, a search result or failure message, banner cities, and
 * ticket price results.
 */
package com.melrevik.mjtt_an_pro.view;

import com.melrevik.mjtt_an_pro.entity.PriceInfoEntity;
import com.melrevik.mjtt_an_pro.entity.SearchEntity;
import com.melrevik.mjtt_an_pro.response.CityResponse;

import java.util.List;

public interface ISearchView {
    //显示加载
    void  showProgress();
    //关闭进度
    void  hideProgress();
    //搜索信息返回
    void  onLoadSearchResult(SearchEntity searchEntity);
    //错误信息提示
    void  onFailure(String msg);

    //广告数据
    void  onLoadBannerListSuccess(List<CityResponse>list);

    //call back
    void  loadPriceInfoSuccess(PriceInfoEntity responses);
    /**
     * Failure counterpart of loadPriceInfoSuccess, carrying the error text.
     */
    void  loadPriceInfoFail( String msg);


}
