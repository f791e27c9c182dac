/*
 * Lists the account's login devices. The row whose device name equals the local Bluetooth
 * adapter's name gets a fixed local-device label, and every other row shows its last login time.
 * The list starts empty, and refer swaps it out whole and redraws. The context saved when a holder
 * is created drives both the Glide icon load and the click, which opens MessageActivity with the
 * row's login time, area, IP, id and name. A static helper also builds a device identifier from
 * build properties.
 */
package com.talrivel.dasheng.adapter;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.activity.MessageActivity;
import com.talrivel.dasheng.entity.FacilityBean;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class EquipmentAdapter extends RecyclerView.Adapter<EquipmentAdapter.Equipment> {
    private List<FacilityBean.EntityBean> facilityBeanList=new ArrayList<>();
    private Context context;
    @Override
    public Equipment onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_equipment,null,false);
        return new Equipment(view);
    }

    @Override
    public void onBindViewHolder(Equipment equipment, final int position) {
        // With no Bluetooth adapter the name is null, so the equals check fails and the row shows
        // its last login time.
        String name = BluetoothAdapter.getDefaultAdapter() != null ? BluetoothAdapter.getDefaultAdapter().getName() : null;
        if (facilityBeanList.get(position).getEquipment().equals(name)){
            equipment.equipment_local.setText("本机");
        }else {
            equipment.equipment_local.setText(""+facilityBeanList.get(position).getLastLoginTime());
        }

        Glide.with(context).load(R.drawable.mobile_phone).into(equipment.equipment_imgage);
        equipment.equipment_text.setText(facilityBeanList.get(position).getEquipment());
        // The click reads the list at click time, using the position fixed at bind time.
        equipment.management_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, MessageActivity.class);
                intent.putExtra("lastLoginTime",facilityBeanList.get(position).getLastLoginTime());
                intent.putExtra("area",facilityBeanList.get(position).getArea());
                intent.putExtra("ip",facilityBeanList.get(position).getIp());
                intent.putExtra("id",facilityBeanList.get(position).getId());
                intent.putExtra("name",facilityBeanList.get(position).getEquipment());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return facilityBeanList.size();
    }
    /**
     * Keeps a reference to the caller's list, so later changes to it appear only after the next
     * notify.
     */
    public void refer(List<FacilityBean.EntityBean> facilityBeanList){
        this.facilityBeanList=facilityBeanList;
        notifyDataSetChanged();
    }
    public class Equipment extends RecyclerView.ViewHolder{
            ImageView equipment_imgage;//手机图片
            RelativeLayout management_relative;
            TextView equipment_text;//手机名称
            TextView equipment_local;//登录时间
            public Equipment(View itemView) {
                super(itemView);
                equipment_imgage=(ImageView)itemView.findViewById(R.id.equipment_imgage);
                management_relative=(RelativeLayout)itemView.findViewById(R.id.management_relative);
                equipment_text=(TextView)itemView.findViewById(R.id.equipment_text);
                equipment_local=(TextView)itemView.findViewById(R.id.equipment_local);
            }
        }
        /**
         * After the "35" prefix, each of the 13 build properties adds the last digit of its
         * length, so a 12-character value adds "2". The UUID takes its high bits from that
         * string's hash and its low bits from the serial's hash, both ints widened to long.
         */
        public static String getUniquePsuedoID() {
            // Pseudo ID built from the lengths of the device's build properties
            String m_szDevIDShort = "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10)
                    + (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10)
                    + (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10)
                    + (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10)
                    + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10)
                    + (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10)
                    + (Build.USER.length() % 10); // 13 digits
            String serial = null;
            try {
                // SERIAL is read by reflection. Any failure, including a null value whose toString
                // throws, lands in the catch, and the result then depends only on the property
                // lengths.
                serial = android.os.Build.class.getField("SERIAL").get(null).toString();
                return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
            } catch (Exception exception) {
                // Fall back to a fixed value when the serial can't be read
                serial = "serial";
            }
            // Combine the values using the UUID class to create the identifier
            return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
        }

}
