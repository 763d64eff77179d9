/*
 * Shows a two-pane category browser: the left list holds the categories parsed from the "datas"
 * extra, and the right list holds the sub categories of whichever left row is checked, headed by
 * an "all" row. initViews parses the extra and wires both lists, then initData reads the cid extra
 * and fills the right list. initChildCategories uses parentListView and childAdapter, so it only
 * works after initViews has run. Tapping a left row rebuilds the right list. Tapping a right row
 * either opens another instance of this screen for the next level down or opens product search for
 * that category id.
 */
package com.obvonor.dianxuan.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.data.DataParser;
import com.obvonor.dianxuan.entities.CategoryVo;
import com.obvonor.dianxuan.ui.comm.BaseActivityWithMenu;

import java.util.ArrayList;
import java.util.List;

public class SubCategoriesActivity extends BaseActivityWithMenu{

    /**
     * Extra keys read by this screen; the same keys are used when this screen starts itself for a
     * deeper level.
     */
    public static final String INTENT_PARAM_CATEGORY_NAME = "name";
    public static final String INTENT_PARAM_CATEGORY_ID = "cid";
    public static final String INTENT_PARAM_CATEGORY_DATA = "datas";

    /**
     * Category id from the "cid" extra, set in initData.
     */
    private String strCid;

    private ParentListViewAdapter parentAdapter;
    private ChildListViewAdapter childAdapter;
    private ListView parentListView;
    private ListView childListView;
    /**
     * Both lists are filled and cleared in place rather than replaced, so the adapters, which read
     * these fields directly, stay in step with them.
     */
    private List<CategoryVo> parentCategories;
    private List<CategoryVo> childCategories;
    @Override
    protected void onCreate(Bundle b){
        super.onCreate(b);
        setContentView(R.layout.activity_sub_categories);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.imgBack:
                finish();
                break;

            case R.id.imgMore:
                showMenu(view);
                break;
        }
    }

    @Override
    protected void initViews() {
        findViewById(R.id.imgBack).setOnClickListener(this);
        findViewById(R.id.imgMore).setOnClickListener(this);
        TextView tv = (TextView)findViewById(R.id.tvTitle);
        tv.setText(getIntent().getStringExtra(INTENT_PARAM_CATEGORY_NAME));

        parentCategories = new ArrayList<CategoryVo>();
        childCategories = new ArrayList<CategoryVo>();

        // If the extra is missing or fails to parse, the exception is only logged and the left
        // list stays empty; the right list then holds just the "all" row.
        try {
            String datas = getIntent().getStringExtra(INTENT_PARAM_CATEGORY_DATA);
            parentCategories.addAll(DataParser.getSubCategories(datas));
        } catch (Exception e) {
            e.printStackTrace();
        }

        parentListView = (ListView) findViewById(R.id.parentCategoryListView);
        parentAdapter = new ParentListViewAdapter();
        parentListView.setAdapter(parentAdapter);
        parentListView.setSelected(true);
        parentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Item ids equal positions here, so a negative id is dropped before it can be used
                // as an index.
                if (id < 0) {
                    return;
                }
                // The row must be checked before the rebuild, because initChildCategories reads
                // getCheckedItemPosition to pick whose children to show.
                parentListView.setItemChecked(position, true);
                parentListView.setSelection(position);
                initChildCategories();
            }
        });
        // Row 0 starts checked, so the first fill of the right list shows the first parent's
        // children.
        parentListView.setItemChecked(0, true);
        parentListView.setSelection(0);


        childListView = (ListView) findViewById(R.id.childCategoryListView);
        childAdapter = new ChildListViewAdapter();
        childListView.setAdapter(childAdapter);
        childListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (id < 0) {
                    return;
                }
                // The id works as an index into childCategories because getItemId returns the
                // position; index 0 is the "all" row, whose HasChildren is false, so it always
                // leads to product search.
                CategoryVo vo = childCategories.get((int) id);
                // A child with children opens a new instance of this screen with its cid and
                // name. Its sub categories go in the "datas" extra and fill that screen's parent list.
                if(vo.HasChildren){
                    Intent intent = new Intent(SubCategoriesActivity.this, SubCategoriesActivity.class);
                    intent.putExtra(INTENT_PARAM_CATEGORY_ID, vo.Cid);
                    intent.putExtra(INTENT_PARAM_CATEGORY_DATA, vo.subCategories);
                    intent.putExtra(INTENT_PARAM_CATEGORY_NAME, vo.Name);
                    startActivity(intent);
                }else{
                    Intent productIntent = new Intent(SubCategoriesActivity.this, SearchProductActivity.class);
                    productIntent.putExtra("search_category", vo.Cid);
                    startActivity(productIntent);
                }
            }
        });
    }

    @Override
    protected void initData() {
        strCid = getIntent().getStringExtra(INTENT_PARAM_CATEGORY_ID);
        initChildCategories();
    }

    /**
     * Rebuilds the right list from the checked parent. Example: with three parents and none
     * checked, current falls back to 0; if parent 0's subCategories parse into four entries, the
     * list becomes five rows, the "all" row at index 0 followed by those four.
     */
    private void initChildCategories() {
        // Cleared first so rows from the previously checked parent don't remain.
        childCategories.clear();
        CategoryVo vo = new CategoryVo();
        if (parentCategories.size() > 0) {
            int current = parentListView.getCheckedItemPosition();
            if (-1 == current) {
                current = 0;
            }
            // A parse failure shows a toast and leaves only the "all" row, which still gets the
            // parent's Cid below.
            try {
                childCategories.addAll(DataParser.getSubCategories(parentCategories.get(current).subCategories));
            } catch (Exception e) {
                Toast.makeText(mContext, R.string.data_parser_error, Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
            // The "all" row carries the parent's own Cid, so searching it covers the whole parent;
            // with no parents its Cid is left unset.
            vo.Cid = parentCategories.get(current).Cid;
        }
        vo.Name = getResources().getString(R.string.data_all);
        vo.HasChildren = false;
        childCategories.add(0, vo);
        childAdapter.notifyDataSetChanged();
    }

    /**
     * Left pane adapter; each row shows one parent category's Name.
     */
    class ParentListViewAdapter extends BaseAdapter {
        public ParentListViewAdapter() {
        }

        @Override
        public int getCount() {
            return parentCategories.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null, so lookups go through positions and ids, which equal positions.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row view is reused when given, and a new one is inflated only when none
            // is passed.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.ly_sub_category_list_item, null);
            }
            CategoryVo vo = parentCategories.get(position);
            if (vo != null) {
                TextView txtView = (TextView) convertView.findViewById(R.id.tvTitle);
                txtView.setText(vo.Name);
            }
            return convertView;
        }
    }

    /**
     * Right pane adapter; same pattern as the left one, over childCategories with its own row
     * layout.
     */
    class ChildListViewAdapter extends BaseAdapter {
        public ChildListViewAdapter() {
        }

        @Override
        public int getCount() {
            return childCategories.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.ly_sub_category_child_list_item, null);
            }
            CategoryVo vo = childCategories.get(position);
            if (vo != null) {
                TextView txtView = (TextView) convertView.findViewById(R.id.tvTitle);
                txtView.setText(vo.Name);
            }
            return convertView;
        }
    }


    /**
     * Expects the clicked view's tag to be an Integer index into childCategories and opens product
     * search for that entry's Cid; a null or non-Integer tag fails the cast.
     */
    View.OnClickListener cateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int nIndex = (Integer) view.getTag();
            CategoryVo vo = childCategories.get(nIndex);

            Intent intent = new Intent(SubCategoriesActivity.this, SearchProductActivity.class);
            intent.putExtra("search_category", vo.Cid);
            startActivity(intent);

        }
    };
}
