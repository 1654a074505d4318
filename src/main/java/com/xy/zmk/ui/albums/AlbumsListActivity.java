/*
 * Lists collections page by page. The first page is requested in onCreate. Later pages are
 * requested when the outer NestedScrollView reaches its exact bottom, the server has reported more
 * pages and no request is pending. Each response arrives in onEvent, which stores has_next,
 * advances PAGEINDEX only for a non-empty page and passes the page to AlbumsAdapter.updateList.
 * The loading flag blocks overlapping requests; it is set before each scroll-triggered fetch and
 * cleared by both the success and the failure event.
 */
package com.xy.zmk.ui.albums;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xy.zmk.BaseActivity;
import com.xy.zmk.R;
import com.xy.zmk.eventbus.Event;
import com.xy.zmk.eventbus.EventBusUtils.EventHttpCode;
import com.xy.zmk.models.bybirds.albums.Albums;
import com.xy.zmk.models.bybirds.albums.AlbumsListRespBean;
import com.xy.zmk.net.manager.HomeHttpManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 合集列表
 */

public class AlbumsListActivity extends BaseActivity{

    private static final String TAG = "AlbumsListActivity";
    @BindView(R.id.albums_list_activity_rv)
    RecyclerView albums_list_activity_rv;
    @BindView(R.id.details_title_bar_back)
    ImageView detailBack;
    @BindView(R.id.albums_list_activity_ns)
    NestedScrollView albums_list_activity_ns;

    /**
     * PAGEINDEX is static, so all instances share it; initData resets it to 1 so that each new
     * screen starts from the first page.
     */
    private static int PAGEINDEX = 1;
    private static int PAGESIZE = 10;
    private static int mColumnCount = 1;
    private AlbumsAdapter albumsAdapter ;
    private HomeHttpManager mHomeHttpManager;
    private List<Albums> albumsList = new ArrayList<>();
    /**
     * has_next is false until the first response arrives, so reaching the bottom before then takes
     * the last-page branch.
     */
    private boolean has_next;
    private boolean loading;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_albums_list);
        ButterKnife.bind(this);
        initView();
        initData();//获取合辑数据
    }

    private void initView(){
        albums_list_activity_rv.setLayoutManager(new LinearLayoutManager(this));
        albumsAdapter = new AlbumsAdapter(albumsList,true);
        albums_list_activity_rv.setAdapter(albumsAdapter);
        recyclerViewScroll();//滑动监听
        // With nested scrolling off, the outer NestedScrollView does the scrolling, which is why
        // paging listens to it rather than to the RecyclerView.
        albums_list_activity_rv.setNestedScrollingEnabled(false);
    }

    private void initData(){
        // Without this reset, a new screen would continue from the page index left by an earlier
        // instance.
        PAGEINDEX = 1;
        mHomeHttpManager = new HomeHttpManager();
        mHomeHttpManager.fetchByAlbumsListUrl(PAGEINDEX,PAGESIZE);
    }

    private void recyclerViewScroll(){
        albums_list_activity_ns.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // measureHeight 是 v 的高度
                // scanHeight 是 v 内部布局的高度
                // 当 measureHeight + scrollY = scanHeight 时认为已滑到底部
                int measureHeight = v.getMeasuredHeight();
                // A NestedScrollView holds a single child, so child 0 is the full content whose
                // height is compared against.
                int scanHeight = v.getChildAt(0).getMeasuredHeight();
                // The comparison is exact. For example, with a view height of 1800 and content of
                // 5000, a load is triggered only when scrollY is exactly 3200.
                if (measureHeight + scrollY == scanHeight) {
                    // 执行加载更多等操作
                    if(!has_next){
                        // No more pages exist, so the adapter is told this is the last page, with
                        // no new data.
                        albumsAdapter.updateList(null,has_next);//最后一页
                    }else if(!loading){
                        //获取合辑数据
                        loading = true;
                        mHomeHttpManager.fetchByAlbumsListUrl(PAGEINDEX,PAGESIZE);
                    }
                }
            }
        });
    }

    @OnClick(R.id.details_title_bar_back)
    public void onClick(View v){
        switch (v.getId()){
            case R.id.details_title_bar_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(Event event) {
        switch (event.getCode()){
            case EventHttpCode.FETCH_BY_ALBUMS_LIST_SUCCESS:
                // loading is cleared first, so either branch below allows the next bottom hit to
                // fetch again.
                loading = false;
                AlbumsListRespBean albumsListRespBean = (AlbumsListRespBean) event.getData();
                has_next = albumsListRespBean.isHas_next();
                // Only this page is held here; the adapter receives each page through updateList.
                albumsList = albumsListRespBean.getRet_data();
                // PAGEINDEX moves forward only for a non-empty page. For example, page 1 with 10
                // items sets it to 2, so the next bottom hit requests page 2; an empty page leaves
                // it unchanged.
                if(albumsList.size()>0){
                    PAGEINDEX++;
                    albumsAdapter.updateList(albumsList,has_next);
                }else{
                    albumsAdapter.updateList(null,has_next);
                }
                break;
            // On failure, only loading is reset; PAGEINDEX stays the same, so the next bottom hit
            // retries the same page.
            case EventHttpCode.FETCH_BY_ALBUMS_LIST_FAIL:
                loading = false;
                break;
            default:
                break;
        }
    }
}
