/*
 * A full-width panel anchored to the bottom of the screen where the user picks one value for each
 * product standard and a quantity, then returns the chosen SKU id, the selection text, the
 * quantity and the operation type to the caller through setResult. initData parses the product
 * from the intent, builds one ProductStandard view per standard, records value images and runs
 * invalidateStandards for the incoming selection. Each value change reruns invalidateStandards,
 * which recomputes the selection text, price, available stock and the value ids to disable. SKU
 * ids are value ids joined by "_", and the recomputed _stock is the bound that changeQuantity and
 * the quantity watcher clamp to.
 */
package com.obvonor.dianxuan.ui.activities.products;

import android.app.Activity;
import android.content.Intent;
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
import com.obvonor.dianxuan.entities.ProductDetailVo;
import com.obvonor.dianxuan.entities.ProductSkuVo;
import com.obvonor.dianxuan.entities.ProductStandardValueVo;
import com.obvonor.dianxuan.entities.ProductStandardVo;
import com.obvonor.dianxuan.ui.activities.user.UserLoginActivity;
import com.obvonor.dianxuan.ui.comm.BaseActivityWithMenuAndNet;
import com.obvonor.dianxuan.utils.Combination;
import com.obvonor.dianxuan.widgets.product.OnStandardValueChangedEvent;
import com.obvonor.dianxuan.widgets.product.ProductStandard;
import com.obvonor.dianxuan.widgets.roundedImageView.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductStandardsActivity extends BaseActivityWithMenuAndNet {
    /**
     * 内容参数
     */
    public static String INTENT_PARAM_CONTENT = "product_content";
    /**
     * SKuId
     */
    public static String INTENT_PARAM_SKU_ID = "params_sku_id";
    /**
     * sku详细表现型
     */
    public static String INTENT_PARAM_SKU_TEXT = "params_sku_text";
    /**
     * 购买数量
     */
    public static String INTENT_PARAM_STOCK = "params_stock";
    /**
     * 操作类型
     */
    public static String INTENT_PARAM_TYPE = "open_type";
    public static String INTENT_PARAM_REGION = "PARAM_REGION";

    /**
     * The ordinals of these constants are what travel in the INTENT_PARAM_TYPE extra and in
     * submit's op argument: 0 opens standard selection, 1 adds to cart, 2 buys now.
     */
    public enum OpenType {
        OPEN_STANDARD,  // 打开选择规格
        JOIN_CART,      // 加入购物车
        BUY_NOW,        // 立即购买
    }

    private ProductDetailVo product = null;
    private LinearLayout standardsView;
    private TextView priceTextView;
    private TextView stockTextView;
    private TextView skuTextView;
    private EditText stockEditText;
    private String selectSKUId;
    private String selectSKUText = "";

    /**
     * Stock available for the current selection, set from the product in initData and recomputed
     * by invalidateStandards; it is the upper bound for the quantity field.
     */
    int _stock;

    /**
     * OpenType ordinal read from the intent; the single submit button passes it on to submit.
     */
    private int operationType = 0;

    private List<ProductStandard> standardViewArray;

    private RoundedImageView posterImageView;
    private DisplayImageOptions option;
    private ImageLoader imageLoader;
    /**
     * Maps a standard value id to its image URL, holding only values flagged hasImage, so a
     * selection change can swap the poster image.
     */
    private Map<String, String> SkuImageMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_product_standards);

        // Widens the window to the full screen width and sets bottom gravity so the panel sits
        // along the bottom edge.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;// 设置宽度
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);

    }

    @Override
    protected void onHttpSuccess(int type, String result) {

    }

    @Override
    protected void onHttpFailed(int type, int code, String errMsg) {

    }

    @Override
    protected void onHttpTimeout(int type) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.imgMore:
                showMenu(view);
                break;
            case R.id.reduceStockButton:
                changeQuantity(-1);
                break;
            case R.id.raiseStockButton:
                changeQuantity(1);
                break;
            // The single submit button uses the mode the caller requested, while the two buttons
            // below pass the JOIN_CART and BUY_NOW ordinals directly.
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

    private void submit(int op) {
        // Only buying now needs a login; with no access token the login screen opens and this
        // panel stays open with no result set.
        if (op == 2 && Preferences.getAccessToken().isEmpty()) {
            Intent intent = new Intent(this,UserLoginActivity.class);
            startActivity(intent);
            return;
        }
        String stockValue = stockEditText.getText().toString().trim();
        // 当选择数量不正确时
        if (stockValue.isEmpty() || (Integer.parseInt(stockValue) <= 0)) {
            showToast("数量选择有误！");
            return;
        }
        // With standards, every ProductStandard view must have a non-empty selection, checked by
        // comparing the count of selected ids with the number of standards.
        if (product.Standards.size() > 0) {
            List<String> selectedValuesIdArray = new ArrayList<>();
            for (int i = 0; i < standardViewArray.size(); i++) {
                String _id = standardViewArray.get(i).SelectedValue().trim();
                if (!_id.isEmpty()) {
                    selectedValuesIdArray.add(_id);
                }
            }
            // 如果没有完整规格被选中
            if (selectedValuesIdArray.size() < product.Standards.size()) {
                showToast(R.string.order_please_select_standard);
                return;
            }
            // Takes the first SKU whose "_"-split id contains every selected value id; for
            // example, selected ids 12 and 30 match SKU "12_30". If none matches, selectSKUId
            // keeps the id passed in by the caller.
            for (int i = 0; i < product.SKUs.size(); i++) {
                ProductSkuVo p = product.SKUs.get(i);
                List<String> splitArray = Arrays.asList(p.Id.split("_"));
                if (splitArray.containsAll(selectedValuesIdArray)) {
                    this.selectSKUId = p.Id;
                    break;
                }
            }
        } else {
            // With no standards the product's default SKU is used, and the product-level stock
            // must be positive.
            this.selectSKUId = product.DefaultSKUId;
            int stock = Integer.parseInt(product.Stock.trim());
            // 当库存不足时
            if (stock <= 0) {
                showToast("库存不足");
                return;
            }
        }
        Intent intent = new Intent();
        intent.putExtra(INTENT_PARAM_SKU_ID, this.selectSKUId);
        intent.putExtra(INTENT_PARAM_SKU_TEXT, this.selectSKUText);
        intent.putExtra(INTENT_PARAM_STOCK, stockValue);
        intent.putExtra(INTENT_PARAM_TYPE, op);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void changeQuantity(int value) {
        // An empty field counts as 1 before the delta is added, and the result is clamped to the
        // range 1.._stock. For example, with text "3", _stock 2 and delta +1 the sum 4 is cut to
        // 2; with an empty field and delta -1 the sum 0 is raised to 1.
        int v = (stockEditText.getText().toString().trim().length() > 0 ? Integer.parseInt(stockEditText.getText().toString().trim()) : 1) + value;
        if (v < 1) {
            v = 1;
        } else {
            if (v > _stock) {
                v = _stock;
            }
        }
        stockEditText.setText("" + v);
    }


    @Override
    protected void initViews() {

        posterImageView = (RoundedImageView) findViewById(R.id.poterImageView);
        findViewById(R.id.imgBack).setOnClickListener(this);
        standardsView = (LinearLayout) findViewById(R.id.standardsContainerView);
        priceTextView = (TextView) findViewById(R.id.priceTextView);
        stockTextView = (TextView) findViewById(R.id.stockTextView);
        skuTextView = (TextView) findViewById(R.id.skuTextView);
        stockEditText = (EditText) findViewById(R.id.stockEditText);

        findViewById(R.id.reduceStockButton).setOnClickListener(this);
        findViewById(R.id.raiseStockButton).setOnClickListener(this);
        findViewById(R.id.submitTextView).setOnClickListener(this);
        findViewById(R.id.addToCertButton).setOnClickListener(this);
        findViewById(R.id.buyNowTextView).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The default picture stands in for an empty URL, during loading and on failure, and
        // loaded images are cached on disk.
        option = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.default_pic)
                .showImageOnLoading(R.drawable.default_pic)
                .showImageOnFail(R.drawable.default_pic)
                .cacheOnDisk(true)
                .build();

        imageLoader = ImageLoader.getInstance();

        SkuImageMap = new HashMap<>();

        String content = getIntent().getStringExtra(INTENT_PARAM_CONTENT);
        selectSKUId = getIntent().getStringExtra(INTENT_PARAM_SKU_ID);
        String stock = getIntent().getStringExtra(INTENT_PARAM_STOCK);
        // A missing type extra falls back to OPEN_STANDARD.
        operationType = getIntent().getIntExtra(INTENT_PARAM_TYPE, OpenType.OPEN_STANDARD.ordinal());
        // Selection-only mode hides the single submit button and keeps the add-to-cart and buy-now
        // pair; the other modes show only the single submit button.
        if (operationType == OpenType.OPEN_STANDARD.ordinal()) {
            findViewById(R.id.submitTextView).setVisibility(View.GONE);
        } else {
            findViewById(R.id.operationView).setVisibility(View.GONE);
        }
        if (stock != null && !stock.isEmpty()) {
            stockEditText.setText(stock);
        }
        standardViewArray = new ArrayList<>();
        if (content != null && !content.isEmpty()) {
            try {
                product = DataParser.getProductDetail(content);
                if (product != null) {
                    if (product.Images.size() > 0) {
                        imageLoader.displayImage(product.Images.get(0), posterImageView, option);
                    }
                    // The shown price is Price minus MobileExclusive, floored at zero; for
                    // example, "99.50" minus 10 displays "¥89.50".
                    double p = Double.parseDouble(product.Price) - product.MobileExclusive;
                    if (p < 0) {
                        p = 0;
                    }
                    priceTextView.setText("¥" + String.format("%.2f", p));
                    _stock = Integer.parseInt(product.Stock);
                    LayoutInflater mInflater = LayoutInflater.from(this);
                    // The incoming SKU id is split into its value ids so that an image attached to
                    // one of them can replace the first product image as the poster.
                    List<String> selectSKUValueId = new ArrayList<>();
                    if (!selectSKUId.isEmpty()) {
                        selectSKUValueId = Arrays.asList(selectSKUId.split("_"));
                    }
                    if (product.Standards.size() > 0) {
                        for (int i = 0; i < product.Standards.size(); i++) {
                            ProductStandard psv = new ProductStandard(mContext);
                            psv.setTitle(product.Standards.get(i).Name);
                            psv.SetOnStandardValueChangedEvent(onStandardValueChangedEvent);
                            psv.setData(product.Standards.get(i).Values, this.selectSKUId);
                            // A separator is inflated into the container ahead of each standard
                            // view.
                            mInflater.inflate(R.layout.ly_separator, standardsView);
                            standardsView.addView(psv);
                            standardViewArray.add(psv);

                            ProductStandardVo value = product.Standards.get(i);
                            for (int k = 0; k < value.Values.size(); k++) {
                                ProductStandardValueVo v = value.Values.get(k);
                                if (v.hasImage) {
                                    SkuImageMap.put(v.Id, v.ImageUrl);
                                    if (selectSKUValueId.contains(v.Id)) {
                                        imageLoader.displayImage(v.ImageUrl, posterImageView, option);
                                    }
                                }
                            }

                        }
                        standardsView.invalidate();
                        // Applies the incoming selection straight away: it fills in the selection
                        // text, the matching price, the stock and the disabled values.
                        invalidateStandards();
                    } else {
                        // Without standards the product-level stock is shown and the standards
                        // container is hidden.
                        stockTextView.setText("库存：" + product.Stock);
                        standardsView.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                showToast("商品信息加载失败");
                finish();
                return;
            }
        }
        // 当规格不存在时，隐藏规格选择
        if (standardViewArray.size() <= 0) {
            findViewById(R.id.skuTextView).setVisibility(View.INVISIBLE);
        }

        stockEditText.clearFocus();
        stockEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The watcher detaches itself before rewriting the text so that its own setText
                // does not call it again, and it reattaches on every path. With zero stock the
                // text is forced to "0"; otherwise values above _stock are cut to _stock and
                // values of zero or below become "1".
                stockEditText.removeTextChangedListener(this);
                if (_stock == 0) {
                    stockEditText.setText("0");
                    stockEditText.addTextChangedListener(this);
                    return;
                }
                if (charSequence.length() > 0) {
                    int value = Integer.parseInt(charSequence.toString());
                    if (value > _stock) {
                        stockEditText.setText("" + _stock);
                    } else {
                        if (value <= 0) {
                            stockEditText.setText("1");
                        }
                    }
                }
                stockEditText.addTextChangedListener(this);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Recomputes everything that depends on the current selection and pushes the list of disabled
     * value ids to every standard view; it runs once from initData and again after each value
     * change.
     */
    private void invalidateStandards() {
        List<String> selectedValuesIdArray = new ArrayList<>();
        Map<String, Integer> valueIdWithStockList = new HashMap<>();
        List<String> disabledValueIdArray = new ArrayList<>();
        for (int i = 0; i < standardViewArray.size(); i++) {
            String _id = standardViewArray.get(i).SelectedValue().trim();
            if (!_id.isEmpty()) {
                selectedValuesIdArray.add(_id);
            }
        }
        // Builds the selection text from the first selected value of each standard, in standard
        // order, with a trailing space after each name, for example "Red 64G ".
        this.selectSKUText = "";
        for (int i = 0; i < product.Standards.size(); i++) {
            ProductStandardVo standard = product.Standards.get(i);
            for (int j = 0; j < standard.Values.size(); j++) {
                ProductStandardValueVo vo = standard.Values.get(j);
                if (selectedValuesIdArray.contains(vo.Id)) {
                    this.selectSKUText += vo.Name + " ";
                    break;
                }
            }
        }
        ((TextView) findViewById(R.id.skuTextView)).setText("已选：" + this.selectSKUText);

        String[] selectedValueArray = selectedValuesIdArray.toArray(new String[]{});
        // Each entry of this list is later split on "_" and used as a set of value ids to narrow
        // the SKUs for the second disabling pass.
        List<String> combinationAllStandardValue = new Combination(selectedValueArray).getList();
        // _stock becomes the total stock of every SKU containing all selected ids. For example,
        // with 12 selected and SKUs "12_30" (3), "12_31" (0) and "13_30" (5), _stock is 3, and the
        // totals per value are 12:3, 30:8, 31:0 and 13:5.
        this._stock = 0;
        for (int i = 0; i < product.SKUs.size(); i++) {
            ProductSkuVo p = product.SKUs.get(i);
            String[] splitArray = p.Id.split("_");
            // The SKU's own sale price is shown only once every standard has a selection and this
            // SKU contains all of them; it has the same mobile discount and zero floor as the
            // product price.
            if (selectedValuesIdArray.size() >= product.Standards.size() && Arrays.asList(splitArray).containsAll(selectedValuesIdArray)) {
                double price = Double.parseDouble(p.SalePrice) - product.MobileExclusive;
                if (price < 0) {
                    price = 0;
                }
                priceTextView.setText("¥" + String.format("%.2f", price));
            }

            for(String value : splitArray) {
                if(valueIdWithStockList.containsKey(value)) {
                    valueIdWithStockList.put(value, valueIdWithStockList.get(value) + p.Stock);
                } else {
                    valueIdWithStockList.put(value, p.Stock);
                }
            }

            if (Arrays.asList(splitArray).containsAll(selectedValuesIdArray)) {
                this._stock += p.Stock;
            }
        }
        // With nothing selected every SKU matches, so the summed total is replaced by the
        // product-level stock.
        if(selectedValuesIdArray.size() > 0) {
            stockTextView.setText("库存："+this._stock);
        } else {
            this._stock = Integer.parseInt(product.Stock);
            stockTextView.setText("库存："+product.Stock);
        }

        String quantity = stockEditText.getText().toString();
        // A quantity above the new stock is cut down to it.
        if(!quantity.isEmpty() && Integer.parseInt(quantity) > this._stock) {
            stockEditText.setText(""+this._stock);
        }

        // First pass: a value whose summed stock across all SKUs is zero or less is disabled, as
        // 31 is in the example above. The contains check keeps ids from being listed twice.
        for(Map.Entry<String, Integer> entry : valueIdWithStockList.entrySet()) {
            if(disabledValueIdArray.contains(entry.getKey())) {
                continue;
            }
            if(entry.getValue() <= 0) {
                disabledValueIdArray.add(entry.getKey());
            }
        }

        // Second pass: for each entry the totals are rebuilt from only the SKUs that contain all
        // of its ids, and unselected values are counted. For example, the entry "12" keeps "12_30"
        // (3) and "12_31" (0), so 31 is disabled because nothing in stock pairs it with 12.
        for (int i = 0; i < combinationAllStandardValue.size(); i++) {
            valueIdWithStockList.clear();
            List<String> current = Arrays.asList(combinationAllStandardValue.get(i).split("_"));
            for (int j = 0; j < product.SKUs.size(); j++) {
                ProductSkuVo p = product.SKUs.get(j);
                List<String> sku = Arrays.asList(p.Id.split("_"));
                if (sku.containsAll(current)) {
                    for(int k=0;k<sku.size();k++) {
                        String value = sku.get(k);
                        if (!selectedValuesIdArray.contains(value)) {
                            if(valueIdWithStockList.containsKey(value)) {
                                valueIdWithStockList.put(value, valueIdWithStockList.get(value) + p.Stock);
                            } else {
                                valueIdWithStockList.put(value, p.Stock);
                            }
                        }
                    }
                }
            }
            for(Map.Entry<String, Integer> entry : valueIdWithStockList.entrySet()) {
                if(disabledValueIdArray.contains(entry.getKey())) {
                    continue;
                }
                if(entry.getValue() <= 0) {
                    disabledValueIdArray.add(entry.getKey());
                }
            }
        }
        for (int i = 0; i < standardViewArray.size(); i++) {
            standardViewArray.get(i).DisableStandardForIds(disabledValueIdArray);
        }
    }

    /**
     * Shows the changed value's image when it has one, then reruns invalidateStandards so the
     * price, stock and disabled values follow the new selection.
     */
    private OnStandardValueChangedEvent onStandardValueChangedEvent = new OnStandardValueChangedEvent() {
        @Override
        public void OnChanged(String valueId) {
            if (SkuImageMap.get(valueId) != null) {
                imageLoader.displayImage(SkuImageMap.get(valueId), posterImageView, option);
            }
            invalidateStandards();
        }
    };
}
