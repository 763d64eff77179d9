/*
 * Shows a bottom-anchored panel where a group-buy product's specification values and quantity are
 * chosen, and returns the chosen SKU to the caller as an activity result. initData parses the
 * product passed in the intent, builds one GroupProductStandard row per attribute and records
 * which values carry their own picture. Every selection change runs invalidateStandards, which
 * rebuilds the selected-value label, the price, the available stock and the set of values to grey
 * out. The stock it leaves in _stock caps the quantity field, the +/- buttons and the text
 * watcher. The open mode (0, 1 or 2) decides which buttons show and whether activity prices,
 * activity stock and the per-person limit apply.
 */
package com.obvonor.dianxuan.ui.activities.group;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.data.DataParser;
import com.obvonor.dianxuan.entities.GroupAttributeValueVo;
import com.obvonor.dianxuan.entities.GroupDetailVo;
import com.obvonor.dianxuan.entities.GroupProductInfoVo;
import com.obvonor.dianxuan.entities.GroupSkuItemVo;
import com.obvonor.dianxuan.entities.GroupSkus;
import com.obvonor.dianxuan.ui.activities.user.UserLoginActivity;
import com.obvonor.dianxuan.ui.comm.BaseActivityWithMenuAndNet;
import com.obvonor.dianxuan.utils.Combination;
import com.obvonor.dianxuan.widgets.product.GroupProductStandard;
import com.obvonor.dianxuan.widgets.product.OnStandardValueChangedEvent;
import com.obvonor.dianxuan.widgets.roundedImageView.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupProductStanderActivity extends BaseActivityWithMenuAndNet {

    /**
     * Intent keys shared with the caller. CONTENT and STOCK_GROUP are only read on entry, SKU_TEXT
     * is only written into the result, and SKU_ID, STOCK and TYPE are read in initData and written
     * back by submit.
     */
    public static String INTENT_PARAM_CONTENT = "product_content";
    public static String INTENT_PARAM_SKU_ID = "params_sku_id";
    public static String INTENT_PARAM_SKU_TEXT = "params_sku_text";
    public static String INTENT_PARAM_STOCK = "params_stock";
    public static String INTENT_PARAM_STOCK_GROUP = "params_stock_group";
    public static String INTENT_PARAM_TYPE = "open_type";
    /**
     * Current upper bound on the quantity. initData sets it from product stock and each
     * invalidateStandards call recomputes it; changeQuantity and the quantity text watcher clamp
     * to it.
     */
    int _stock;
    /**
     * Per-person limit parsed from StockGroup in initData.
     */
    int _stockgroup;

    /**
     * The code passes the mode as a plain int under INTENT_PARAM_TYPE. The values it tests are 0,
     * 1 and 2, and the add-to-cart and buy-now buttons submit 1 and 2.
     */
    public enum OpenType {
        OPEN_STANDARD, JOIN_CART, BUY_NOW
    }

    private GroupProductInfoVo product = null;
    private LinearLayout standardsView;
    private RoundedImageView posterImageView;
    private TextView priceTextView;
    private TextView stockTextView;
    private TextView skuTextView;
    private EditText stockEditText;
    private TextView tvSubmit;

    /**
     * Underscore-joined value ids of a SKU. It starts as the caller's preselection, and submit
     * replaces it with the id of the matching SKU.
     */
    private String selectSKUId;
    /**
     * Space-separated names of the selected values in attribute order, rebuilt by
     * invalidateStandards and returned with the result.
     */
    private String selectSKUText = "";
    /**
     * Mode the screen was opened with. 0 shows only the operation buttons and any other value
     * shows only the submit text; 2 switches prices and stock to the activity figures and enforces
     * StockGroup.
     */
    private int operationType = 0;
    /**
     * Per-person purchase limit as text; initData replaces this default with the intent extra.
     */
    private String StockGroup = "1";
    /**
     * One row per product attribute, in the same order as product.skuItems.
     */
    private List<GroupProductStandard> standardViewArray;

    private ImageLoader imageLoader;
    private DisplayImageOptions option;
    /**
     * Maps an attribute value id to its picture URL, only for values whose UseAttributeImage is
     * "True" in any letter case.
     */
    private Map<String, String> SkuImageMap;

    /**
     * Callbacks required by the base class; no code in this activity sends a request, so they are
     * left empty.
     */
    @Override
    protected void onHttpTimeout(int requestType) {
    }

    @Override
    protected void onHttpFailed(int errorCode, int requestType, String errorMessage) {
    }

    @Override
    protected void onHttpSuccess(int requestType, String responseData) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_product_stander);
        // Widens the window to full width and pins it to the bottom, so the screen shows as a
        // panel over the caller.
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.BOTTOM;
        this.getWindow().setAttributes(wl);
    }

    @Override
    public void onClick(View v) {
        // submitTextView submits in the opened mode, while the two operation buttons force mode 1
        // or 2 whatever the screen was opened with.
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.imgMore:
                showMenu(v);
                break;
            case R.id.reduceStockButton:
                changeQuantity(-1);
                break;
            case R.id.raiseStockButton:
                changeQuantity(1);
                break;
            case R.id.submitTextView:
                submit(operationType);
                break;
            case R.id.addToCertButton:
                submit(1);
                break;
            case R.id.buyNowTextView:
                submit(2);
                break;
        }
    }

    /**
     * 确定规格
     */
    private void submit(int operationType) {
        // The login check follows the button pressed, because the parameter shadows the field.
        // Only a buy-now submit (2) sends a signed-out user to the login screen and stops.
        if (operationType == 2) {
            if (Preferences.getAccessToken().isEmpty()) {
                startActivity(new Intent(GroupProductStanderActivity.this, UserLoginActivity.class));
                return;
            }
        }
        // An empty or non-positive quantity is rejected before any SKU lookup.
        String stockText = stockEditText.getText().toString().trim();
        if (stockText.isEmpty() || Integer.parseInt(stockText) <= 0) {
            showToast("数量选择有误！");
            return;
        }

        // the per-person limit follows the mode the screen was opened in
        if (this.operationType == 2) {
            if (Integer.parseInt(stockText) > Integer.parseInt(StockGroup)) {
                showToast("购买数量不能超过每人限购数！");
                return;
            }
        }

        // A SKU id is value ids joined with "_", and the first SKU whose parts include every
        // selected value is taken. For example, selections ["12", "30"] match "12_30" or "30_12".
        if (product.skuItems.size() > 0) {
            List<String> skuArray = new ArrayList<>();
            for (int i = 0; i < standardViewArray.size(); i++) {
                GroupProductStandard standard = standardViewArray.get(i);
                String selectValue = standard.SelectedValue().trim();
                if (!selectValue.isEmpty()) {
                    skuArray.add(selectValue);
                }
            }

            // Each row contributes at most one value, so fewer values than attributes means some
            // attribute is still unselected.
            if (skuArray.size() < product.skuItems.size()) {
                showToast(R.string.order_please_select_standard);
                return;
            }

            for (int i = 0; i < product.skus.size(); i++) {
                GroupSkus item = product.skus.get(i);
                if (Arrays.asList(item.SkuId.split("_")).containsAll(skuArray.subList(0, skuArray.size()))) {
                    selectSKUId = item.SkuId;
                    break;
                }
            }
        } else {
            // Without attributes the product's default SKU is used and only the product-wide stock
            // is checked.
            selectSKUId = product.defaultSku.SkuId;
            if (Integer.parseInt(product.Stock.trim()) <= 0) {
                showToast("库存不足");
                return;
            }
        }

        // The result carries the quantity as the trimmed string and the mode as passed to this
        // method, not the mode the screen was opened with.
        Intent intent = new Intent();
        intent.putExtra(INTENT_PARAM_SKU_ID, selectSKUId);
        intent.putExtra(INTENT_PARAM_SKU_TEXT, selectSKUText);
        intent.putExtra(INTENT_PARAM_STOCK, stockText);
        intent.putExtra(INTENT_PARAM_TYPE, operationType);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 修改数量
     */
    private void changeQuantity(int quantity) {
        // An empty field counts as 1 before the step is applied, and the result is clamped to
        // 1.._stock. For example, "3" with _stock 3 and +1 becomes 4, is cut back to 3 and shows
        // the stock-limit hint.
        int count = 1;
        if (stockEditText.getText().toString().trim().length() > 0) {
            count = Integer.parseInt(stockEditText.getText().toString().trim());
        }
        count += quantity;
        String hint = "";
        if (count < 1) {
            count = 1;
            hint = "数量必须大于1";
        } else if (count > _stock) {
            count = _stock;
            hint = "已达到库存上限";
        }
        if (!hint.isEmpty())
            showToast(hint);
        // setText also fires the quantity TextWatcher, which applies the same bounds.
        stockEditText.setText("" + count);
    }

    @Override
    protected void initViews() {
        // initData reads tvSubmit and stockEditText, so these lookups must have run before it.
        posterImageView = (RoundedImageView) findViewById(R.id.poterImageView);
        findViewById(R.id.imgBack).setOnClickListener(this);
        standardsView = (LinearLayout) findViewById(R.id.standardsContainerView);
        priceTextView = (TextView) findViewById(R.id.priceTextView);
        stockTextView = (TextView) findViewById(R.id.stockTextView);
        skuTextView = (TextView) findViewById(R.id.skuTextView);
        stockEditText = (EditText) findViewById(R.id.stockEditText);
        tvSubmit = (TextView) findViewById(R.id.submitTextView);
        findViewById(R.id.reduceStockButton).setOnClickListener(this);
        findViewById(R.id.raiseStockButton).setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        findViewById(R.id.addToCertButton).setOnClickListener(this);
        findViewById(R.id.buyNowTextView).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The default product picture stands in while loading, on failure and for an empty URL;
        // images are also cached on disk.
        option = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.default_product_img)
                .showImageOnLoading(R.drawable.default_product_img)
                .showImageOnFail(R.drawable.default_product_img)
                .cacheOnDisk(true).build();
        imageLoader = ImageLoader.getInstance();
        SkuImageMap = new HashMap<>();
        String productContent = getIntent().getStringExtra(INTENT_PARAM_CONTENT);
        selectSKUId = getIntent().getStringExtra(INTENT_PARAM_SKU_ID);
        String selectStock = getIntent().getStringExtra(INTENT_PARAM_STOCK);
        StockGroup = getIntent().getStringExtra(INTENT_PARAM_STOCK_GROUP);
        operationType = getIntent().getIntExtra(INTENT_PARAM_TYPE, 0);
        // Mode 0 keeps the operation buttons and hides the single submit text; other modes do the
        // reverse.
        if (operationType == 0) {
            tvSubmit.setVisibility(View.GONE);
        } else {
            findViewById(R.id.operationView).setVisibility(View.GONE);
        }
        if (selectStock != null && !selectStock.isEmpty()) {
            stockEditText.setText(selectStock);
        }
        // Only the buy-now mode shows the per-person limit.
        if (operationType == 2) {
            TextView tvStockGroup = (TextView) findViewById(R.id.tvStockGroup);
            tvStockGroup.setText("(每人限购" + StockGroup + "件)");
        } else {
            TextView tvStockGroup = (TextView) findViewById(R.id.tvStockGroup);
            tvStockGroup.setVisibility(View.GONE);
        }
        standardViewArray = new ArrayList<>();
        if (productContent != null && !productContent.isEmpty()) {
            try {
                GroupDetailVo vo = DataParser.getGroupProductDetail(productContent);
                product = vo.productInfo;
                if (product != null) {
                    // Buy-now mode shows the group price and the other modes show the normal sale
                    // price. invalidateStandards replaces it with the SKU price once every
                    // attribute is chosen.
                    if (operationType == 2) {
                        priceTextView.setText("¥" + vo.FightPrice);
                    } else {
                        priceTextView.setText("¥" + vo.SalePrice);
                    }
                    imageLoader.displayImage(product.productpics.get(0), posterImageView, option);
                    // The starting cap uses activity stock in mode 2 and normal stock otherwise.
                    // For products with attributes, invalidateStandards overwrites it right after.
                    _stock = Integer.parseInt(operationType == 2 ? product.ActivityStock : product.Stock);
                    _stockgroup = Integer.parseInt(StockGroup);
                    List<String> array = new ArrayList<>();
                    // The preselected SKU id is split into its value ids, so a preselected value
                    // with its own picture can replace the poster below.
                    if (!selectSKUId.isEmpty()) {
                        array = Arrays.asList(selectSKUId.split("_"));
                    }
                    if (product.skuItems.size() > 0) {
                        LayoutInflater factory = LayoutInflater.from(this);
                        for (int i = 0; i < product.skuItems.size(); i++) {
                            GroupProductStandard standard = new GroupProductStandard(mContext);

                            standard.setTitle(product.skuItems.get(i).AttributeName);
                            standard.SetOnStandardValueChangedEvent(onStandardValueChangedEvent);
                            standard.setData(product.skuItems.get(i).attributeValue, selectSKUId);
                            // Inflating with standardsView as root attaches a separator above each
                            // attribute row.
                            factory.inflate(R.layout.ly_separator, standardsView);
                            standardsView.addView(standard);
                            standardViewArray.add(standard);

                            GroupSkuItemVo skuItemVo = product.skuItems.get(i);
                            for (int j = 0; j < skuItemVo.attributeValue.size(); j++) {
                                GroupAttributeValueVo value = skuItemVo.attributeValue.get(j);
                                if (value.UseAttributeImage.equalsIgnoreCase("True")) {
                                    SkuImageMap.put(value.ValueId, value.ImageUrl);
                                    // Called after the product picture, so a preselected value's
                                    // own image is what the poster ends with.
                                    if (array.contains(value.ValueId) && value.ImageUrl != null && value.ImageUrl.trim().length() != 0) {
                                        imageLoader.displayImage(value.ImageUrl, posterImageView, option);
                                    }
                                }
                            }

                        }
                        standardsView.invalidate();
                        // Runs once after all rows exist, so the label, price, stock and
                        // greyed-out values reflect the preselection.
                        invalidateStandards();
                    } else {
                        // Without attributes there is nothing to recompute, so stock is shown
                        // directly and the row area is hidden.
                        if (operationType == 2) {
                            stockTextView.setText("库存：" + product.ActivityStock);
                        } else {
                            stockTextView.setText("库存：" + product.Stock);
                        }
                        standardsView.setVisibility(View.GONE);
                    }
                }
            } catch (Exception ex) {
                // Any parse or build failure shows a toast and closes the screen without setting
                // an OK result.
                ex.printStackTrace();
                showToast("数据加载失败");
                finish();
            }
        }

        // The selected-values label only applies when attribute rows exist.
        if (standardViewArray.size() <= 0) {
            findViewById(R.id.skuTextView).setVisibility(View.INVISIBLE);
        }
        stockEditText.clearFocus();
        stockEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher removes itself while it rewrites the text, otherwise each setText
                // would re-enter onTextChanged. It re-adds itself on both exit paths.
                stockEditText.removeTextChangedListener(this);
                // With nothing in stock the field is pinned to 0.
                if (_stock == 0) {
                    stockEditText.setText("0");
                    stockEditText.setSelection(stockEditText.getText().toString().trim().length());
                    stockEditText.addTextChangedListener(this);
                    return;
                }
                if (s.length() > 0) {
                    int value = Integer.parseInt(s.toString());
                    // Out-of-range entries are clamped: anything above _stock becomes _stock and
                    // zero becomes 1. For example, typing 9 with _stock 4 gives "4".
                    if (value > _stock) {
                        stockEditText.setText("" + _stock);
                    } else if (value <= 0) {
                        stockEditText.setText("1");
                    }
                }
                // Keeps the cursor at the end after any rewrite.
                stockEditText.setSelection(stockEditText.getText().toString().trim().length());
                stockEditText.addTextChangedListener(this);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Fired by a row when its selection changes. It swaps the poster to the value's picture if
     * that value has one, then recomputes everything.
     */
    private OnStandardValueChangedEvent onStandardValueChangedEvent = new OnStandardValueChangedEvent() {
        @Override
        public void OnChanged(String valueId) {
            if (SkuImageMap.get(valueId) != null && SkuImageMap.get(valueId).trim().length() != 0) {
                imageLoader.displayImage(SkuImageMap.get(valueId), posterImageView, option);
            }
            // A quantity pinned to 0 by an earlier out-of-stock state is reset to 1 before stock
            // is recomputed.
            if (stockEditText.getText().toString().trim().equals("0")) {
                stockEditText.setText("1");
            }
            invalidateStandards();
        }
    };

    /**
     * 刷新规格
     */
    private void invalidateStandards() {
        // skuIds holds the currently selected value ids, at most one per row. skuStockMap and
        // disableVids collect the stock per value and the ids to grey out.
        List<String> skuIds = new ArrayList<>();
        Map<String, Integer> skuStockMap = new HashMap<>();
        List<String> disableVids = new ArrayList<>();
        for (int i = 0; i < standardViewArray.size(); i++) {
            GroupProductStandard standard = standardViewArray.get(i);
            String selectValue = standard.SelectedValue().trim();
            if (!selectValue.isEmpty()) {
                skuIds.add(selectValue);
            }
        }
        selectSKUText = "";
        // For each attribute in order, the label lists the first of its values that is selected.
        for (int i = 0; i < product.skuItems.size(); i++) {
            GroupSkuItemVo skuItemVo = product.skuItems.get(i);
            for (int j = 0; j < skuItemVo.attributeValue.size(); j++) {
                GroupAttributeValueVo value = skuItemVo.attributeValue.get(j);
                if (skuIds.contains(value.ValueId)) {
                    selectSKUText += value.Value + " ";
                    break;
                }
            }
        }
        TextView labelView = (TextView) findViewById(R.id.skuTextView);
        labelView.setText("已选：" + selectSKUText);
        // Combination builds a list of underscore-joined strings from the selected ids, and each
        // entry is used below as a set of value ids.
        String[] inputArray = skuIds.toArray(new String[skuIds.size()]);
        Combination comb = new Combination(inputArray);
        List<String> mList = comb.getList();

        // _stock becomes the summed stock of every SKU that contains all selected values.
        _stock = 0;
        for (int i = 0; i < product.skus.size(); i++) {
            GroupSkus skuVo = product.skus.get(i);
            String[] skuIdArray = skuVo.SkuId.split("_");
            // The price switches to the SKU's own only when every attribute has a selection and
            // this SKU contains them all.
            if (skuIds.size() >= product.skuItems.size() && Arrays.asList(skuIdArray).containsAll(skuIds.subList(0, skuIds.size()))) {
                if (operationType == 2) {
                    priceTextView.setText("¥" + skuVo.ActivityPrice);
                } else {
                    priceTextView.setText("¥" + skuVo.SalePrice);
                }
            }

            // First pass: the total stock of each value across all SKUs. Mode 2 uses
            // ActivityStock, other modes use Stock.
            for (int j = 0; j < skuIdArray.length; j++) {
                String skuId = skuIdArray[j];
                if (skuStockMap.containsKey(skuId)) {
                    skuStockMap.put(skuId, skuStockMap.get(skuId) + Integer.valueOf(operationType == 2 ? skuVo.ActivityStock : skuVo.Stock));
                } else {
                    skuStockMap.put(skuId, Integer.valueOf(operationType == 2 ? skuVo.ActivityStock : skuVo.Stock));
                }
            }

            // Example: with value 1 selected and SKUs 1_3 (stock 2), 1_4 (0) and 2_3 (5), _stock
            // is 2 + 0 = 2. The totals per value are 1:2, 3:7, 4:0 and 2:5.
            if (Arrays.asList(skuIdArray).containsAll(skuIds.subList(0, skuIds.size()))) {
                if (operationType == 2) {
                    _stock += Integer.valueOf(skuVo.ActivityStock);
                } else {
                    _stock += Integer.valueOf(skuVo.Stock);
                }
            }
        }

        // The submit text is greyed and disabled when no stock is left for the selection.
        if (_stock <= 0) {
            tvSubmit.setBackgroundColor(Color.parseColor("#CCCCCC"));
            tvSubmit.setEnabled(false);
        } else {
            tvSubmit.setBackgroundColor(Color.parseColor("#FF0000"));
            tvSubmit.setEnabled(true);
        }

        // With nothing selected, the cap falls back to the product-wide stock instead of the SKU
        // sum.
        if (skuIds.size() > 0) {
            stockTextView.setText("库存：" + _stock);
        } else {
            if (operationType == 2) {
                _stock = Integer.parseInt(product.ActivityStock);
            } else {
                _stock = Integer.parseInt(product.Stock);
            }
            stockTextView.setText("库存：" + _stock);
        }
        // A quantity above the new cap is lowered to it.
        if (!stockEditText.getText().toString().trim().isEmpty()
                && Integer.parseInt(stockEditText.getText().toString()) > _stock) {
            stockEditText.setText("" + _stock);
            stockEditText.setSelection(stockEditText.getText().toString().trim().length());
        }
        // Values whose total stock across all SKUs is zero or less are greyed out; in the example
        // above that is value 4.
        for (Map.Entry<String, Integer> entry : skuStockMap.entrySet()) {
            if (!disableVids.contains(entry.getKey()) && entry.getValue() <= 0) {
                disableVids.add(entry.getKey());
            }
        }

        // For each combination, stock is summed per unselected value over the SKUs that contain
        // the whole combination, and a value that reaches zero is greyed out. In the example,
        // combination "1" gives 3:2 and 4:0, so 4 is disabled. Values in no matching SKU get no
        // entry here, and selected values are never added in this pass.
        for (int i = 0; i < mList.size(); i++) {
            skuStockMap.clear();
            String comStr = mList.get(i);
            List<String> skuList = Arrays.asList(comStr.split("_"));
            for (int j = 0; j < product.skus.size(); j++) {
                GroupSkus skuVo = product.skus.get(j);
                List<String> id = Arrays.asList(skuVo.SkuId.split("_"));
                if (id.containsAll(skuList)) {
                    for (int k = 0; k < id.size(); k++) {
                        String sku = id.get(k);
                        if (!skuIds.contains(sku)) {
                            if (skuStockMap.containsKey(sku)) {
                                if (operationType == 2) {
                                    skuStockMap.put(sku, skuStockMap.get(sku) + Integer.valueOf(skuVo.ActivityStock));
                                } else {
                                    skuStockMap.put(sku, skuStockMap.get(sku) + Integer.valueOf(skuVo.Stock));
                                }
                            } else {
                                if (operationType == 2) {
                                    skuStockMap.put(sku, Integer.valueOf(skuVo.ActivityStock));
                                } else {
                                    skuStockMap.put(sku, Integer.valueOf(skuVo.Stock));
                                }
                            }
                        }
                    }
                }
            }
            for (Map.Entry<String, Integer> entry : skuStockMap.entrySet()) {
                if (!disableVids.contains(entry.getKey()) && entry.getValue() <= 0) {
                    disableVids.add(entry.getKey());
                }
            }

        }
        // Every row receives the full list of value ids to disable.
        for (int i = 0; i < standardViewArray.size(); i++) {
            GroupProductStandard standard = standardViewArray.get(i);
            standard.DisableStandardForIds(disableVids);
        }
    }

}
