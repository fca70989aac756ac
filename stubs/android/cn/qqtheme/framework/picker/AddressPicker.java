// Stands in for AndroidPicker's AddressPicker (cn.qqtheme.framework.picker), which no registry
// serves: a dialog with one spinner each for province, city and (unless hidden) county over the
// caller's data; 确定 reports the choice to the listener.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

public class AddressPicker {

    /** A named area; read from JSON objects {"areaName": ..., "cities" or "counties": [...]}. */
    public static class Area {
        private String areaName;

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        @Override
        public String toString() {
            return areaName;
        }
    }

    public static class Province extends Area {
        private List<City> cities = new ArrayList<>();

        public List<City> getCities() {
            return cities;
        }

        public void setCities(List<City> cities) {
            this.cities = cities;
        }
    }

    public static class City extends Area {
        private List<County> counties = new ArrayList<>();

        public List<County> getCounties() {
            return counties;
        }

        public void setCounties(List<County> counties) {
            this.counties = counties;
        }
    }

    public static class County extends Area {
    }

    public interface OnAddressPickListener {
        /** county is null when the county column is hidden or the city has none. */
        void onAddressPicked(Province province, City city, County county);
    }

    private final Activity activity;
    private final ArrayList<Province> provinces;
    private boolean hideCounty;
    private int provinceIndex, cityIndex, countyIndex;
    private OnAddressPickListener listener;
    private Spinner citySpinner, countySpinner;

    public AddressPicker(Activity activity, ArrayList<Province> data) {
        this.activity = activity;
        this.provinces = data;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    /** Preselects by name; a name matches an area whose name starts with it. Unmatched: the first. */
    public void setSelectedItem(String province, String city, String county) {
        provinceIndex = indexOf(provinces, province);
        cityIndex = indexOf(cities(), city);
        countyIndex = indexOf(counties(), county);
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (provinces.isEmpty()) {
            return;
        }
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        Spinner province = new Spinner(activity, Spinner.MODE_DROPDOWN);
        citySpinner = new Spinner(activity, Spinner.MODE_DROPDOWN);
        countySpinner = new Spinner(activity, Spinner.MODE_DROPDOWN);
        box.addView(province);
        box.addView(citySpinner);
        if (!hideCounty) {
            box.addView(countySpinner);
        }
        fill(province, provinces, provinceIndex, i -> {
            provinceIndex = i;
            cityIndex = 0;
            countyIndex = 0;
            showCities();
        });
        showCities();
        // This stub shows a plain AlertDialog holding spinners; the AndroidPicker class shows the
        // choice in scrolling wheel columns instead.
        new AlertDialog.Builder(activity)
                .setView(box)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, w) -> {
                    if (listener == null || cities().isEmpty()) {
                        return;
                    }
                    List<County> cs = counties();
                    County picked = hideCounty || cs.isEmpty() ? null : cs.get(countyIndex);
                    listener.onAddressPicked(provinces.get(provinceIndex), cities().get(cityIndex), picked);
                })
                .show();
    }

    private void showCities() {
        fill(citySpinner, cities(), cityIndex, i -> {
            cityIndex = i;
            countyIndex = 0;
            fill(countySpinner, counties(), 0, j -> countyIndex = j);
        });
        fill(countySpinner, counties(), countyIndex, j -> countyIndex = j);
    }

    private List<City> cities() {
        List<City> list = provinces.isEmpty() ? null : provinces.get(provinceIndex).getCities();
        return list == null ? new ArrayList<>() : list;
    }

    private List<County> counties() {
        List<City> cs = cities();
        List<County> list = cs.isEmpty() ? null : cs.get(cityIndex).getCounties();
        return list == null ? new ArrayList<>() : list;
    }

    private static int indexOf(List<? extends Area> areas, String name) {
        for (int i = 0; name != null && i < areas.size(); i++) {
            String n = areas.get(i).getAreaName();
            if (n != null && n.startsWith(name)) {
                return i;
            }
        }
        return 0;
    }

    /** Shows the areas in the spinner with one selected; onPick gets each new choice the user makes. */
    private void fill(Spinner spinner, List<? extends Area> areas, int selected, IntConsumer onPick) {
        ArrayAdapter<Area> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, new ArrayList<Area>(areas));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setOnItemSelectedListener(null);
        spinner.setAdapter(adapter);
        spinner.setSelection(selected, false);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            private int current = selected;

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != current) {
                    current = position;
                    onPick.accept(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
