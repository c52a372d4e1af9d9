/*
 * Callbacks for a radio search flow: album lists, album details, programme lists, programme
 * details, anchor details and combined search results. The album list, album detail and programme
 * list requests each have their own failure callback, while onFail carries a general error
 * message.
 */
package com.melrevik.mjtt_an_pro.view;

import com.melrevik.mjtt_an_pro.entity.AlbumProgramEntity;
import com.melrevik.mjtt_an_pro.entity.NewSearchEntity;
import com.melrevik.mjtt_an_pro.response.AlbumCategoryResponse;
import com.melrevik.mjtt_an_pro.response.AnchorResponse;
import com.melrevik.mjtt_an_pro.response.ProgramsResponse;

import java.util.List;

public interface SearchView {
    //错误提示信息
    void  onFail(String msg);
    //专辑列表信息
    void  showAlbumList(List<AlbumCategoryResponse>lists);
    //专辑列表请求失败
    void  loadAlbumListFail();
    //展示专辑详细信息
    void  showAlbumDetails(AlbumCategoryResponse albumCategoryResponse);
    //专辑详情列表请求失败
    void  loadAlbumDetailFail();
    //展示专辑节目列表数据
    void  showProgList(List<ProgramsResponse>list);
    //专辑节目列表请求失败
    void loadProgramListFail();
    //展示节目详情
    void  showAlbumsProg(AlbumProgramEntity   albumProgramEntity);
    //展示搜索结果
    void  showSearchResult(NewSearchEntity  newSearchEntity);

    //展示主播详细信息
    void  showAnchorDetails(AnchorResponse response);

}
