/*
 * Binds each product entry from the main index data into a grid cell and makes the cell open the
 * goods detail screen. For each cell it shows the product's first image with rounded corners, its
 * title and its price. The stored context is used both to load images and to start the detail
 * activity.
 */
package com.valtavia.wxl.petsuser.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtavia.wxl.petsuser.R;
import com.valtavia.wxl.petsuser.info.MainIndexInfo;
import com.valtavia.wxl.petsuser.ui.main.activity.GoodsDetailActivity;
import com.wt.weiutils.utils.ImageUtil;
import com.belvabex.gvp.adapter.GVPAdapter;

import java.util.List;

public class MainShopAdapter extends GVPAdapter<MainIndexInfo.ProductBean> {

    private Context context;

    public MainShopAdapter(Context context, int gridViewParentId, List<MainIndexInfo.ProductBean> models) {
        super(gridViewParentId, models);
        this.context = context;
    }

    @Override
    public void bind(View view, int position, MainIndexInfo.ProductBean shopItemBean) {
        ImageView iv_descimg = view.findViewById(R.id.image_shop_icon);
        TextView shop_name = view.findViewById(R.id.text_shop_name);
        TextView shop_price = view.findViewById(R.id.text_shop_price);
        // The image is loaded only when at least one image exists, and only the first one is used;
        // with an empty list the image view is not touched here.
        if (shopItemBean.img.size() > 0) {
            ImageUtil.getInstance().loadRoundCircleImage(context, iv_descimg, shopItemBean.img.get(0).imgurl);
        }
        shop_name.setText(shopItemBean.title);
        shop_price.setText(shopItemBean.price);
        // The product id goes into the intent extras under the key "id".
        view.setOnClickListener(v -> context.startActivity(new Intent(context, GoodsDetailActivity.class).putExtra("id", shopItemBean.id)));
    }
}
