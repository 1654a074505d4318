/*
 * Shows the details of one collection. initView reads the "id" extra from the launching intent and
 * sets up an empty item list, and initData asks HomeHttpManager to fetch that collection. The
 * result comes back later as an Event to onEvent, which loads the cover image, sets the title and
 * hands the items to AlbumsDetailsAdapter. initView must run before initData so that the views and
 * adapter are ready before the request goes out.
 */
package com.xy.zmk.ui.albums;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.xy.zmk.BaseActivity;
import com.xy.zmk.R;
import com.xy.zmk.eventbus.Event;
import com.xy.zmk.eventbus.EventBusUtils.EventHttpCode;
import com.xy.zmk.models.bybirds.albums.AlbumsDetailsRespBean;
import com.xy.zmk.models.bybirds.albums.AlbumsItems;
import com.xy.zmk.net.manager.HomeHttpManager;
import com.xy.zmk.ui.home.RoundImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 合集详情
 */

public class AlbumsDetailsActivity extends BaseActivity{

    private static final String TAG = "AlbumsDetailsActivity";
    @BindView(R.id.title_bar_txt)
    TextView titlebar_name;
    @BindView(R.id.title_bar_back)
    ImageView titlebar_back;
    @BindView(R.id.albums_details_img)
    RoundImageView albums_details_img;
    @BindView(R.id.albums_details_activity_rv)
    RecyclerView albums_details_activity_rv;
    @BindView(R.id.albums_details_activity_ns)
    NestedScrollView albums_details_activity_ns;

    /**
     * Stays null when the "id" extra is empty, and is then passed to the fetch unchanged.
     */
    private String albumsId;//合集id

    private static int PAGEINDEX = 1;
    private static int PAGESIZE = 10;
    private AlbumsDetailsAdapter albumsDetailsAdapter;
    private HomeHttpManager mHomeHttpManager;
    /**
     * The adapter is built on this list, but on success the field is pointed at the response's
     * list instead of being filled in place.
     */
    private List<AlbumsItems> albumsItemsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_albums_details);
        initView();
        initData();//获取合辑数据
    }

    private void initView(){
        // Binding must happen first, because every view field used below is null until then.
        ButterKnife.bind(this);
        Bundle extras =this.getIntent().getExtras();
        if(!TextUtils.isEmpty(extras.getString("id"))){
            albumsId = extras.getString("id");
        }
        // A single space acts as a blank title until a non-empty title arrives in onEvent.
        titlebar_name.setText(" ");
        Log.i(TAG,"albumsId:"+albumsId);
        albums_details_activity_rv.setLayoutManager(new LinearLayoutManager(this));
        albumsDetailsAdapter = new AlbumsDetailsAdapter(albumsItemsList);
        albums_details_activity_rv.setAdapter(albumsDetailsAdapter);
        // With nested scrolling off, the outer NestedScrollView scrolls the list together with the
        // cover image.
        albums_details_activity_rv.setNestedScrollingEnabled(false);

    }

    private void initData(){
        mHomeHttpManager = new HomeHttpManager();
        // Nothing is returned here; the response arrives as a FETCH_BY_ALBUMS_DETAILS_SUCCESS
        // event in onEvent.
        mHomeHttpManager.fetchByAlbumsDetailsUrl(albumsId);
    }

    @OnClick({R.id.title_bar_back})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.title_bar_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Only the details success code is handled; any other code is ignored, so a failed fetch
     * leaves the blank title and the empty list in place. ThreadMode.POSTING runs this on the
     * thread that posted the event, so the view updates rely on the poster being the main thread.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(Event event) {
        switch (event.getCode()){
            case EventHttpCode.FETCH_BY_ALBUMS_DETAILS_SUCCESS:
                AlbumsDetailsRespBean albumsDetailsRespBean = (AlbumsDetailsRespBean) event.getData();
                Glide.with(this).load(albumsDetailsRespBean.getCover()).into(albums_details_img);
                // An empty title keeps the placeholder space rather than clearing the bar.
                if(!TextUtils.isEmpty(albumsDetailsRespBean.getTitle())){
                    titlebar_name.setText(albumsDetailsRespBean.getTitle());
                }
                albumsItemsList = albumsDetailsRespBean.getItems();
                Log.i(TAG,"必应鸟获得专辑详情success:"+albumsItemsList.size());
                // setListData only swaps the adapter's reference, so the explicit
                // notifyDataSetChanged is what redraws the rows.
                albumsDetailsAdapter.setListData(albumsItemsList);
                albumsDetailsAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
