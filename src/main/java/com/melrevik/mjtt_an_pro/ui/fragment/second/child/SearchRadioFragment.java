/*
 * Searches radio content by keyword and shows the results in one shared list, under three tabs:
 * programs, albums and anchors. Pressing enter in the search field sends the keyword to the
 * presenter. The presenter calls back showSearchResult with one entity that holds all three result
 * lists. The fragment stores those lists in fields and refills all three adapters from them. The
 * radio buttons choose which adapter the recycler shows, and searchIndex remembers that choice so
 * a later result opens on the same tab. Item clicks read the stored lists by position, so those
 * lists must hold the same items in the same order as the adapters.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.second.child;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.adapter.NewSearchProgAdapter;
import com.melrevik.mjtt_an_pro.adapter.SearchAlbumsAdapter;
import com.melrevik.mjtt_an_pro.adapter.SearchAnchorAdapter;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.entity.AlbumProgramEntity;
import com.melrevik.mjtt_an_pro.entity.NewSearchEntity;
import com.melrevik.mjtt_an_pro.presenter.SearchPresenter;
import com.melrevik.mjtt_an_pro.presenter.SearchPresenterImpl;
import com.melrevik.mjtt_an_pro.response.AlbumCategoryResponse;
import com.melrevik.mjtt_an_pro.response.AnchorResponse;
import com.melrevik.mjtt_an_pro.response.ProgramsResponse;
import com.melrevik.mjtt_an_pro.util.PlayAudioUtils;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.view.SearchView;
import com.melrevik.mjtt_an_pro.wight.DeletableEditText;

import java.util.List;

//收听搜索页  只有电台内容搜索

public class SearchRadioFragment extends BaseFragment implements SearchView {
    private String searchStr;
    private SearchPresenter searchPresenter;

    private EasyRecyclerView easy;

    private View rootView;

    private RadioButton search_programs, search_albums, scene_anchor;
    private LinearLayout radioresult_noresult;
    private DeletableEditText et_search;
    private TextView tv_cancel;

    private NewSearchProgAdapter searchProgramAdapter;
    private SearchAlbumsAdapter searchAlbumsAdapter;
    private SearchAnchorAdapter searchAnchorAdapter;

    /**
     * Tab selector: 0 is programs, 1 is albums, and any other value falls through to anchors. The
     * radio listeners write it and showSearchResult reads it to choose the adapter and the empty
     * view.
     */
    private int searchIndex = 0;
    private InputMethodManager mInputMethodManager;

    /**
     * These hold the latest search result and stay null until the first showSearchResult. The
     * click listeners index into them with the adapter position, which works because the adapters
     * are filled from the same getters.
     */
    private List<ProgramsResponse> list_prog;
    private List<AlbumCategoryResponse> list_album;
    private List<AnchorResponse> list_anchor;

    /**
     * Arguments are attached only when a bundle is passed, so a null bundle leaves the fragment
     * with no arguments at all.
     */
    public static SearchRadioFragment newInstance(Bundle bundle) {
        SearchRadioFragment fragment = new SearchRadioFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The query text passed in by the caller arrives under the key "searchStr".
        if (getArguments() != null) {
            searchStr = getArguments().getString("searchStr");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_search_radio, container, false);
        initViews();
        return rootView;
    }

    private void initViews() {
        easy = (EasyRecyclerView) rootView.findViewById(R.id.easy);
        search_programs = (RadioButton) rootView.findViewById(R.id.search_programs);
        search_albums = (RadioButton) rootView.findViewById(R.id.search_albums);
        scene_anchor = (RadioButton) rootView.findViewById(R.id.scene_anchor);
        radioresult_noresult = (LinearLayout) rootView.findViewById(R.id.radioresult_noresult);
        //搜索内容
        et_search = (DeletableEditText) rootView.findViewById(R.id.et_search);
        //取消键
        tv_cancel = (TextView) rootView.findViewById(R.id.tv_cancel);
        // The programs tab is checked before any listener is attached, so no listener fires here.
        // The recycler therefore has no adapter until the user changes tabs or the first result
        // arrives.
        search_programs.setChecked(true);

        // The presenter receives this fragment as its SearchView, and its results come back
        // through the show and fail methods below.
        searchPresenter = new SearchPresenterImpl(this);

        easy.setLayoutManager(new LinearLayoutManager(getContext()));

        searchAlbumsAdapter = new SearchAlbumsAdapter(getContext());
        searchAnchorAdapter = new SearchAnchorAdapter(getContext());
        searchProgramAdapter = new NewSearchProgAdapter(getContext());

        // This service hides the soft keyboard before a search runs and when the screen is
        // cancelled.
        mInputMethodManager = (InputMethodManager) et_search.getContext().
                getSystemService(getContext().INPUT_METHOD_SERVICE);

        //节目
        search_programs.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each listener unchecks the other two tabs itself. Those unchecks call the other
                // listeners with isChecked false, and this guard makes such calls do nothing.
                if (isChecked) {
                    searchIndex = 0;
                    radioresult_noresult.setVisibility(View.GONE);
                    search_albums.setChecked(false);
                    scene_anchor.setChecked(false);
                    easy.setAdapter(searchProgramAdapter);

                    // The empty view follows the stored list and not the adapter. Before any
                    // search list_prog is null, so opening this tab shows the no-result layout and
                    // hides the recycler.
                    if (list_prog != null && list_prog.size() != 0) {
                        radioresult_noresult.setVisibility(View.GONE);
                        easy.setVisibility(View.VISIBLE);
                    } else {
                        radioresult_noresult.setVisibility(View.VISIBLE);
                        easy.setVisibility(View.GONE);
                    }
                }
            }
        });
        searchProgramAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes list_prog, which showSearchResult filled in the same order
                // as this adapter.
                PlayAudioUtils.playRadioProgram(getActivity(), list_prog.get(position));
            }
        });

        //专辑
        search_albums.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    searchIndex = 1;
                    radioresult_noresult.setVisibility(View.GONE);
                    search_programs.setChecked(false);
                    scene_anchor.setChecked(false);
                    easy.setAdapter(searchAlbumsAdapter);

                    if (list_album != null && list_album.size() != 0) {
                        radioresult_noresult.setVisibility(View.GONE);
                        easy.setVisibility(View.VISIBLE);
                    } else {
                        radioresult_noresult.setVisibility(View.VISIBLE);
                        easy.setVisibility(View.GONE);
                    }
                }
            }
        });
        searchAlbumsAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // The empty-string prefix turns the id and image into strings, because the detail
                // screen receives both as string arguments.
                bundle.putString("id", "" + list_album.get(position).getId());
                bundle.putString("image", "" + list_album.get(position).getImage());

                start(NewAlbumDetailsFragment.newInstance(bundle));
            }
        });
        //主播
        scene_anchor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    searchIndex = 2;
                    radioresult_noresult.setVisibility(View.GONE);
                    search_programs.setChecked(false);
                    search_albums.setChecked(false);
                    easy.setAdapter(searchAnchorAdapter);

                    if (list_anchor != null && list_anchor.size() != 0) {
                        radioresult_noresult.setVisibility(View.GONE);
                        easy.setVisibility(View.VISIBLE);
                    } else {
                        radioresult_noresult.setVisibility(View.VISIBLE);
                        easy.setVisibility(View.GONE);
                    }
                }
            }
        });
        searchAnchorAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // The anchor detail screen receives the nickname, description, avatar and the id
                // as a string, all taken from the anchor at the clicked position.
                bundle.putString("name", list_anchor.get(position).getNickname());
                bundle.putString("desc", list_anchor.get(position).getDescription());
                bundle.putString("image", list_anchor.get(position).getAvatar());
                bundle.putString("id", list_anchor.get(position).getId() + "");

                start(AnchorDetailsFragment.newInstance(bundle));
            }
        });

        //输入框回车键搜索
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Only the ACTION_DOWN of the enter key triggers a search, so the key's matching
                // up event does not send the request a second time.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    String keyword = et_search.getText().toString();
                    // The isEmpty test alone rejects empty text. A keyword made only of spaces
                    // passes all three tests and is sent as typed.
                    if (!TextUtils.isEmpty(keyword) && keyword.length() != 0 && !TextUtils.equals("", keyword)) {
                        if (mInputMethodManager.isActive()) {
                            mInputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                        }
                        // The result comes back later through showSearchResult, or through onFail
                        // if the request fails.
                        searchPresenter.loadSearch(getActivity(), keyword);
                    } else {
                        ToastUtil.show(getContext(), "请输入搜索内容");
                    }
                }
                // Returning false does not consume the key, so the edit text still runs its own
                // handling for enter and every other key.
                return false;
            }
        });

        //取消
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden before going back, so it does not stay open over the
                // previous screen.
                if (mInputMethodManager.isActive()) {
                    mInputMethodManager.hideSoftInputFromWindow(et_search.getApplicationWindowToken(), 0);
                }
                _mActivity.onBackPressed();
            }
        });
    }

    /**
     * Album program results need no display on this screen, so this callback does nothing.
     */
    @Override
    public void showAlbumsProg(AlbumProgramEntity newSearchEntity) {

    }

    @Override
    public void showSearchResult(NewSearchEntity newSearchEntity) {
        // The recycler is made visible first, and the tab branch below may hide it again when the
        // chosen list is empty.
        easy.setVisibility(View.VISIBLE);

        list_prog = newSearchEntity.getPrograms();
        list_album = newSearchEntity.getAlbums();
        list_anchor = newSearchEntity.getAnchors();

        // Only the current tab's list decides the empty view. For example, a search that finds 3
        // albums and no programs, made while on tab 0, shows the no-result layout. Switching to
        // albums then shows the 3 albums.
        if (searchIndex == 0) {
            if (list_prog != null && list_prog.size() != 0) {
                radioresult_noresult.setVisibility(View.GONE);
                easy.setVisibility(View.VISIBLE);
            } else {
                radioresult_noresult.setVisibility(View.VISIBLE);
                easy.setVisibility(View.GONE);
            }
            easy.setAdapter(searchProgramAdapter);
        } else if (searchIndex == 1) {
            if (list_album != null && list_album.size() != 0) {
                radioresult_noresult.setVisibility(View.GONE);
                easy.setVisibility(View.VISIBLE);
            } else {
                radioresult_noresult.setVisibility(View.VISIBLE);
                easy.setVisibility(View.GONE);
            }
            easy.setAdapter(searchAlbumsAdapter);
        } else {
            if (list_anchor != null && list_anchor.size() != 0) {
                radioresult_noresult.setVisibility(View.GONE);
                easy.setVisibility(View.VISIBLE);
            } else {
                radioresult_noresult.setVisibility(View.VISIBLE);
                easy.setVisibility(View.GONE);
            }
            easy.setAdapter(searchAnchorAdapter);
        }

        // All three adapters are cleared and refilled on every result. Switching tabs afterwards
        // shows this search's data without a new request, and old items never mix with new ones.
        searchProgramAdapter.clear();
        searchAlbumsAdapter.clear();
        searchAnchorAdapter.clear();

        searchProgramAdapter.addAll(newSearchEntity.getPrograms());
        searchAlbumsAdapter.addAll(newSearchEntity.getAlbums());
        searchAnchorAdapter.addAll(newSearchEntity.getAnchors());
    }

    /**
     * Program list loading is not used here, and this callback and the ones after it up to onFail
     * do nothing.
     */
    @Override
    public void showProgList(List<ProgramsResponse> programsResponseList) {

    }

    @Override
    public void loadProgramListFail() {

    }

    @Override
    public void showAlbumList(List<AlbumCategoryResponse> albumCategoryResponseList) {

    }

    @Override
    public void loadAlbumListFail() {

    }

    @Override
    public void showAlbumDetails(AlbumCategoryResponse albumCategoryResponse) {

    }

    @Override
    public void loadAlbumDetailFail() {

    }

    @Override
    public void showAnchorDetails(AnchorResponse anchorResponse) {

    }

    @Override
    public void onFail(String message) {
        // A failure only shows the message as a toast. The stored lists, the adapters and the
        // visibility of each view keep their state from the previous search.
        ToastUtil.show(getContext(), message);
    }
}
