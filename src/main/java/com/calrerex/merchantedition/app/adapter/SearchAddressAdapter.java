package com.calrerex.merchantedition.app.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.utils.StringUtil;

import java.text.DecimalFormat;

/**
 * Rows are nearby places (PoiInfo), each showing its straight-line distance from the point last
 * passed to setCurrentLatLng.
 */
public class SearchAddressAdapter extends BaseListAdapter<PoiInfo> {


    public SearchAddressAdapter(Context context) {
        super(context);
    }
    private LatLng currentLatLng;
    /**
     * Stores the given point and returns it. Every row's distance is measured from it, so set it
     * before the rows bind.
     */
    public LatLng setCurrentLatLng(LatLng currentLatLng) {
        this.currentLatLng = currentLatLng;
        return this.currentLatLng;
    }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ImageView iv_point = holder.getView(R.id.iv_point);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_address = holder.getView(R.id.tv_address);
        TextView tv_distance = holder.getView(R.id.tv_distance);
        PoiInfo item=mDataList.get(position);
        LatLng latLng=item.getLocation();
        double distance= DistanceUtil.getDistance(currentLatLng,latLng);
        tv_name.setText(item.getName());
        tv_address.setText(item.getAddress());
        //计算直线距离 与当前位置的差距
        tv_distance.setText(formatDistance(distance));
        // The first row is highlighted with the location icon and a green name. Both branches set
        // the icon and colour because holders are reused for other positions.
        if(position==0){
            iv_point.setImageResource(R.mipmap.icon_location);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color01C15E));
        }else {
            iv_point.setImageResource(R.drawable.point_gray);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.black_1c));
        }

        holder.itemView.setOnClickListener(v ->{
            // The click is passed on only when the place has a non-empty address and a
            // location; otherwise a toast asks for a correct address. Either way, all rows are
            // rebound afterwards.
            if(StringUtil.isNotEmpty(item.getAddress())&&item.getLocation()!=null){
                mListener.onItemClick(position, item);
            }else {
                ToastUitl.showToast("请输入正确的地址");
            }
            notifyDataSetChanged();

        });
    }

    /**
     * 距离换算
     * @param distance 单位：米
     */
    private String formatDistance(double distance) {
        String distanceTips="";
        // For example, 1534.2 becomes "1.53千米" and 87.6 becomes "88米". The kilometre value is
        // always at least 1, so "#.00" never loses the leading digit.
        if (distance >= 1000) {
           //超过1000则用千米来表示
            distance = distance / 1000;
            DecimalFormat df = new DecimalFormat("#.00");
            distanceTips=df.format(distance)+"千米";
        } else {
            DecimalFormat df = new DecimalFormat("######0");
            distanceTips=df.format(distance)+"米";
        }

        return distanceTips;
    }




    private OnItemClickListener mListener;
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
    public interface OnItemClickListener {
        void onItemClick(int position, PoiInfo item);
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_search_address;
    }

}
