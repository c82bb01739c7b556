// Stand-in for Material Components' NavigationView (not served here): a ListView of the items of
// the menu that the layout names as app:menu; a tap on a row reports that item.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

public class NavigationView extends ListView {

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private final Menu menu;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        menu = new PopupMenu(context, this).getMenu();
        for (int index = 0; index < attrs.getAttributeCount(); index++) {
            if ("menu".equals(attrs.getAttributeName(index))) {
                new MenuInflater(context).inflate(attrs.getAttributeResourceValue(index, 0), menu);
            }
        }
        List<CharSequence> titles = new ArrayList<>();
        for (int index = 0; index < menu.size(); index++) {
            titles.add(menu.getItem(index).getTitle());
        }
        // Rows show only item titles, while the Material view also draws item icons.
        setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, titles));
    }

    public void setNavigationItemSelectedListener(final OnNavigationItemSelectedListener listener) {
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener's result is ignored here; in Material Components, true marks the
                // item as selected.
                listener.onNavigationItemSelected(menu.getItem(position));
            }
        });
    }
}
