/*
 * Shows a two-pane category browser: a ListView of top-level category names and a three-column
 * grid of the selected category's children. onCreateView builds both lists and asks
 * HomeHttpManager for the categories. The result arrives later as an EventBus event, which refills
 * the categories and names lists and selects the first entry. The two lists are kept
 * index-aligned, so a position clicked in the name list picks the matching bean in showChildren.
 */
package com.xy.zmk.ui.classify;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.xy.zmk.BaseFragment;
import com.xy.zmk.R;
import com.xy.zmk.eventbus.Event;
import com.xy.zmk.eventbus.EventBusUtils.EventHttpCode;
import com.xy.zmk.models.bybirds.categories.ByGoodsCategoriesBean;
import com.xy.zmk.models.bybirds.categories.ByGoodsCategoriesRespBean;
import com.xy.zmk.models.bybirds.categories.CategoriesItemBean;
import com.xy.zmk.net.manager.HomeHttpManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类：左边一级分类，右边所选分类的子分类
 */
public class ClassificationFragment extends BaseFragment {

    /**
     * Holds the beans in the same order as names, so position i in the name list is
     * categories.get(i). Both lists are always cleared and refilled together.
     */
    private final List<ByGoodsCategoriesBean> categories = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private ArrayAdapter<String> namesAdapter;
    private ListView catList;
    private ClassificationListChildCatAdapter childAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_classification, container, false);
        // Uses the activated row layout, so a row checked in showChildren can be drawn as
        // selected.
        namesAdapter = new ArrayAdapter<>(view.getContext(), android.R.layout.simple_list_item_activated_1, names);
        catList = view.findViewById(R.id.classification_cat_list);
        catList.setAdapter(namesAdapter);
        catList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                showChildren(position);
            }
        });
        RecyclerView childList = view.findViewById(R.id.classification_child_list);
        childList.setLayoutManager(new GridLayoutManager(view.getContext(), 3));
        childAdapter = new ClassificationListChildCatAdapter(new ArrayList<CategoriesItemBean>());
        childList.setAdapter(childAdapter);
        // The -1 arguments are passed as they stand. The reply is not a return value; it comes
        // back through onEvent as a success or fail code.
        new HomeHttpManager().fetchByCategoriesUrl(-1, -1, -1);
        return view;
    }

    /**
     * Marks the clicked row and swaps the grid's data for that category's children. A null
     * children list becomes an empty list, so the grid clears instead of failing.
     */
    private void showChildren(int position) {
        catList.setItemChecked(position, true);
        List<CategoriesItemBean> children = categories.get(position).getChildren();
        childAdapter.setListData(children != null ? children : new ArrayList<CategoriesItemBean>());
        childAdapter.notifyDataSetChanged();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(Event event) {
        switch (event.getCode()) {
            case EventHttpCode.FETCH_BY_GOODS_CATEGORIES_SUCCESS:
                List<ByGoodsCategoriesBean> list = ((ByGoodsCategoriesRespBean) event.getData()).getByGoodsCategoriesBeanList();
                categories.clear();
                names.clear();
                for (ByGoodsCategoriesBean bean : list) {
                    categories.add(bean);
                    names.add(bean.getName());
                }
                namesAdapter.notifyDataSetChanged();
                // On an empty result the grid keeps its previous children. Otherwise category 0 is
                // selected; for example, when three categories load, category 0's children fill
                // the grid.
                if (!categories.isEmpty()) {
                    showChildren(0);
                }
                break;
            case EventHttpCode.FETCH_BY_GOODS_CATEGORIES_FAIL:
                Toast.makeText(getContext(), "获取分类失败", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
