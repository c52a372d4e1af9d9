/*
 * Runs a radio search page: text typed in the search box is sent on Enter to a SearchPresenter,
 * which is built with this fragment as its SearchView. showSearchResult stores the program, album
 * and anchor lists of a NewSearchEntity in fields and refills three adapters from them. Three
 * radio buttons choose which adapter the single EasyRecyclerView shows; the choice is recorded in
 * searchIndex. Item clicks index into the stored lists: a program starts playback, while an album
 * or an anchor opens a detail fragment. All views and listeners are wired in initViews during
 * onCreateView, so every callback relies on that having run first.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.SecondTabFragment.child;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.entity.AlbumProgramEntity;
import com.melrevik.mjtt_an_pro.entity.NewSearchEntity;
import com.melrevik.mjtt_an_pro.presenter.SearchPresenter;
import com.melrevik.mjtt_an_pro.presenter.SearchPresenterImpl;
import com.melrevik.mjtt_an_pro.response.AlbumCategoryResponse;
import com.melrevik.mjtt_an_pro.response.AnchorResponse;
import com.melrevik.mjtt_an_pro.response.ProgramsResponse;
import com.melrevik.mjtt_an_pro.ui.Search.SearchView;
import com.melrevik.mjtt_an_pro.ui.adapter.NewSearchProgAdapter;
import com.melrevik.mjtt_an_pro.ui.adapter.SearchAlbumsAdapter;
import com.melrevik.mjtt_an_pro.ui.adapter.SearchAnchorAdapter;
import com.melrevik.mjtt_an_pro.util.PlayAudioUtils;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.wight.DeletableEditText;

import java.util.List;

public class SearchRadioFragment extends BaseFragment implements SearchView {

    /**
     * Read from the "searchStr" argument in onCreate; the Enter handler declares its own local of
     * the same name and does not use this field.
     */
    private String searchStr;

    private View rootView;
    private SearchPresenter searchPresenter;
    //搜索框
    private DeletableEditText et_search;
    private EasyRecyclerView easy;
    //搜索节目/专辑/主播
    private RadioButton search_programs,search_albums,scene_anchor;
    //没有搜索到结果
    private LinearLayout radioresult_noresult;
    /**
     * Obtained in initViews from the search box's context; used to hide the keyboard before a
     * search and on cancel.
     */
    private InputMethodManager mInputMethodManager;
    private TextView tv_cancel;

    //搜索结果
    private List<ProgramsResponse> list_prog;
    /**
     * These, like list_prog, stay null until the first showSearchResult and are replaced whole by
     * each result; the item click handlers index into them.
     */
    private List<AlbumCategoryResponse> list_album;
    private List<AnchorResponse> list_anchor;

    private SearchAlbumsAdapter searchAlbumsAdapter;
    private SearchAnchorAdapter searchAnchorAdapter;
    private NewSearchProgAdapter searchProgramAdapter;
    /**
     * Selected tab: 0 for programs, 1 for albums; showSearchResult treats any other value as
     * anchors. It starts at 0 to match the initially checked programs button.
     */
    private int searchIndex =0;



    @Override
    public void showProgList(List<ProgramsResponse> programsResponseList) {

    }

    @Override
    public void showAlbumList(List<AlbumCategoryResponse> albumCategoryResponseList) {

    }

    @Override
    public void showAlbumsProg(AlbumProgramEntity albumProgramEntity) {

    }

    @Override
    public void showAnchorDetails(AnchorResponse anchorResponse) {

    }

    @Override
    public void showAlbumDetails(AlbumCategoryResponse albumCategoryResponse) {

    }

    @Override
    public void showSearchResult(NewSearchEntity searchEntity){
        easy.setVisibility(View.VISIBLE);
        list_prog = searchEntity.getPrograms();
        list_album = searchEntity.getAlbums();
        list_anchor = searchEntity.getAnchors();
        // Only the tab chosen by searchIndex decides visibility. For example, with searchIndex 1
        // and an empty album list, the no-result view appears and the list is hidden, even if
        // programs were found.
        if (searchIndex==0){
            if (list_prog == null||list_prog.size()==0 ){
                radioresult_noresult.setVisibility(View.VISIBLE);
                easy.setVisibility(View.GONE);
            } else {
                radioresult_noresult.setVisibility(View.GONE);
                easy.setVisibility(View.VISIBLE);
            }
            easy.setAdapter(searchProgramAdapter);
        }else if (searchIndex==1){
            if (list_album == null||list_album.size()==0 ){
                radioresult_noresult.setVisibility(View.VISIBLE);
                easy.setVisibility(View.GONE);
            } else {
                radioresult_noresult.setVisibility(View.GONE);
                easy.setVisibility(View.VISIBLE);
            }
            easy.setAdapter(searchAlbumsAdapter);
        }else {
            if (list_anchor == null||list_anchor.size()==0 ){
                radioresult_noresult.setVisibility(View.VISIBLE);
                easy.setVisibility(View.GONE);
            } else {
                radioresult_noresult.setVisibility(View.GONE);
                easy.setVisibility(View.VISIBLE);
            }
            easy.setAdapter(searchAnchorAdapter);
        }
        // All three adapters are refilled from the same result, so switching tabs later shows data
        // without a new request. The adapter already attached is emptied and refilled after
        // setAdapter, so it updates in place.
        searchProgramAdapter.clear();
        searchAlbumsAdapter.clear();
        searchAnchorAdapter.clear();

        searchProgramAdapter.addAll(searchEntity.getPrograms());
        searchAlbumsAdapter.addAll(searchEntity.getAlbums());
        searchAnchorAdapter.addAll(searchEntity.getAnchors());
    }

    @Override
    public void loadProgramListFail() {

    }

    @Override
    public void loadAlbumListFail() {

    }

    @Override
    public void loadAlbumDetailFail() {

    }

    @Override
    public void onFail(String errorString) {
        // Errors passed here are only shown as a toast; the result area is left as it was.
        ToastUtil.show(getContext(),errorString);
    }


    /**
     * A null args leaves the fragment without arguments (the radio page's search bar sends none).
     */
    public static SearchRadioFragment newInstance(Bundle args) {
        SearchRadioFragment fragment = new SearchRadioFragment();
        if (args != null)
            fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; see newInstance.
        if (getArguments() != null) {
            searchStr = getArguments().getString("searchStr");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views must exist before initViews looks them up, so inflation comes first.
        rootView = inflater.inflate(R.layout.activity_search_radio, container, false);
        initViews();
        return rootView;
    }

    private void initViews(){
        easy = (EasyRecyclerView) rootView.findViewById(R.id.easy);
        search_programs = (RadioButton) rootView.findViewById(R.id.search_programs);
        search_albums = (RadioButton) rootView.findViewById(R.id.search_albums);
        scene_anchor = (RadioButton) rootView.findViewById(R.id.scene_anchor);
        radioresult_noresult = (LinearLayout) rootView.findViewById(R.id.radioresult_noresult);
        et_search = (DeletableEditText) rootView.findViewById(R.id.et_search);
        tv_cancel = (TextView) rootView.findViewById(R.id.tv_cancel);


        // This is checked before any listener is attached, so no callback runs and searchIndex
        // keeps its initial 0.
        search_programs.setChecked(true);
        //对Presenter实例化
        searchPresenter = new SearchPresenterImpl(this);
        easy.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapters are built before their click listeners are set below, and before
        // showSearchResult can fill them.
        searchAlbumsAdapter = new SearchAlbumsAdapter(getContext());
        searchAnchorAdapter = new SearchAnchorAdapter(getContext());
        searchProgramAdapter = new NewSearchProgAdapter(getContext());
        mInputMethodManager = (InputMethodManager) et_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        search_programs.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The buttons are kept exclusive by hand: checking one unchecks the other two,
                // whose callbacks then see isChecked false and do nothing. A switch shows the
                // stored list again without searching, so before any search the no-result view
                // appears.
                if (isChecked){
                    searchIndex = 0;
                    radioresult_noresult.setVisibility(View.GONE);
                    search_albums.setChecked(false);
                    scene_anchor.setChecked(false);
                    easy.setAdapter(searchProgramAdapter);
                    if (list_prog == null || list_prog.size() == 0) {
                        radioresult_noresult.setVisibility(View.VISIBLE);
                        easy.setVisibility(View.GONE);
                    }else{
                        radioresult_noresult.setVisibility(View.GONE);
                        easy.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        searchProgramAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes list_prog, which was filled from the same result as this
                // adapter, so the two line up.
                PlayAudioUtils.playRadioProgram(getActivity(),list_prog.get(position) ,position);
            }
        });
        search_albums.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same steps as the programs tab, for albums at index 1.
                if (isChecked){
                    searchIndex = 1;
                    radioresult_noresult.setVisibility(View.GONE);
                    search_programs.setChecked(false);
                    scene_anchor.setChecked(false);
                    easy.setAdapter(searchAlbumsAdapter);
                    if (list_album == null || list_album.size() == 0) {
                        radioresult_noresult.setVisibility(View.VISIBLE);
                        easy.setVisibility(View.GONE);
                    }else{
                        radioresult_noresult.setVisibility(View.GONE);
                        easy.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        searchAlbumsAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle args = new Bundle();
                // Appending an empty string turns the id and the image into strings for the detail
                // fragment's bundle.
                args.putString("id",list_album.get(position).getId()+"");
                args.putString("image",list_album.get(position).getImage()+"");
                NewAlbumDetailsFragment fragment = NewAlbumDetailsFragment.newInstance(args);
                start(fragment);
            }
        });
        scene_anchor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    // The anchor tab is stored as 2, which showSearchResult handles in its final
                    // else branch.
                    searchIndex = 2;
                    radioresult_noresult.setVisibility(View.GONE);
                    search_programs.setChecked(false);
                    search_albums.setChecked(false);
                    easy.setAdapter(searchAnchorAdapter);
                    if (list_anchor == null || list_anchor.size() == 0) {
                        radioresult_noresult.setVisibility(View.VISIBLE);
                        easy.setVisibility(View.GONE);
                    }else{
                        radioresult_noresult.setVisibility(View.GONE);
                        easy.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        searchAnchorAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // The bundle keys name, desc, image and id are what
                // AnchorDetailsFragment.newInstance receives; the id becomes a string by
                // concatenation.
                bundle.putString("name", list_anchor.get(position).getNickname());
                bundle.putString("desc", list_anchor.get(position).getDescription());
                bundle.putString("image", list_anchor.get(position).getAvatar());
                bundle.putString("id", list_anchor.get(position).getId() + "");
                AnchorDetailsFragment fragment = AnchorDetailsFragment.newInstance(bundle);
                start(fragment);
            }
        });
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the key-down of Enter, so the matching key-up does not send a
                // second search.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) &&
                        (event.getAction() == KeyEvent.ACTION_DOWN)){
                    String searchStr = et_search.getText().toString();
                    // Only empty text is refused with a toast. Text made only of spaces is not
                    // empty, so it is sent.
                    if (!TextUtils.isEmpty(searchStr)&& searchStr.length() != 0 && !TextUtils.equals("",searchStr)) {
                        // The keyboard is hidden only when the input method reports that it is
                        // active.
                        if (mInputMethodManager.isActive()) {
                            mInputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                        }
                        searchPresenter.loadSearch(getActivity(), searchStr);
                    } else {
                        ToastUtil.show(getContext(),"请输入搜索内容");
                    }
                }
                // Returning false leaves the key event unconsumed, so the edit text still gets its
                // normal handling of Enter.
                return false;
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before going back, so it does not stay open over the previous
                // page.
                if (mInputMethodManager.isActive()) {
                    mInputMethodManager.hideSoftInputFromWindow(et_search.getApplicationWindowToken(), 0);
                }
                _mActivity.onBackPressed();
            }
        });
    }
}
