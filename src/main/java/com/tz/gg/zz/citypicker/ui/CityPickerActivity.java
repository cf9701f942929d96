/*
 * Lets the user pick a city from a list backed by a local database, and hands the choice back to
 * the caller. The code reads options from the intent, styles the title bar, and loads the cities
 * and index letters through PageRepository. It then builds a header with a GPS row and two button
 * grids, and wires up the side bar and the autocomplete search. A GPS row click, a header button
 * and a search suggestion all end in selectCity. That method resolves a city code, writes a
 * timestamp row for it, posts the city on EventBus, returns it as the activity result and
 * finishes. The activity registers on EventBus in initView, takes LocationEvent updates for the
 * GPS row, and unregisters in onDestroy after posting a CloseEvent.
 */
package com.tz.gg.zz.citypicker.ui;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.tz.gg.zz.citypicker.bean.Options;
import com.tz.gg.zz.citypicker.views.pull2refresh.RefreshRecyclerView;
import com.tz.gg.zz.citypicker.views.pull2refresh.SimpleBaseAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.framework.base.core.common.page.BaseActivity;
import base.codec.StringDecoder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import lib.city.picker.core.R;
import lib.city.picker.core.kit.adapter.CityAdapter;
import lib.city.picker.core.kit.adapter.ObserverAdapter;
import app.cache.pages.PageRepository;
import lib.city.picker.core.kit.model.City;
import lib.city.picker.core.kit.model.CloseEvent;
import lib.city.picker.core.kit.model.LocationEvent;
import lib.city.picker.core.kit.util.DisplayUtils;
import lib.city.picker.core.kit.util.Drawables;
import lib.city.picker.core.kit.util.Screen;
import lib.city.picker.core.kit.widget.recycler.listener.OnRecyclerItemClickListener;
import lib.util.strings.format.builder.StringBuilderDecoder;
import app.lottie.codec.Base64Decoder;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 城市选择
 */
public class CityPickerActivity extends BaseActivity implements View.OnClickListener, OnRecyclerItemClickListener, WaveSideBar.OnSelectIndexItemListener, AdapterView.OnItemClickListener, TextWatcher  {

    /**
     * Picker settings read from the intent in initView, or built with defaults when the extra is
     * missing; most views below are styled from it.
     */
    public Options options;

    // 导航条
    public View titleRoot;
    public ImageButton backButton;
    public ImageButton searchClearButton;
    public AutoCompleteTextView searchEdit;

    public RefreshRecyclerView recyclerView;
    public View headerView;
    public WaveSideBar sideBar;
    /**
     * Caches the first index in cities for each side bar letter; onSelectIndexItem fills it lazily
     * the first time a letter is picked.
     */
    public HashMap<String, Integer> letterPositions;
    public CityAdapter cityAdapter;
    public ObserverAdapter searchAdapter;

    public TextView gpsTextView;
    public FrameLayout gpsLayout;
    public TextView gpsLocationSelect;
    //历史搜索城市
    public TextView historyTitle;
    public GridLayout historyGroup;
    //热门搜索城市
    public TextView hotTitle;
    public GridLayout hotGroup;

    public City gpsCity;
    public List<City> hotCities;
    public List<City> historyCities;
    public List<City> cities;
    public List<String> cityIndexes;
    /**
     * Width for every header city button; it is set while the header is built and must be set
     * before createCityButton runs.
     */
    public int buttonWidth;

    public PageRepository cityDatabase;
    public String[] hotCityNames;
    /**
     * Row limit for the first header grid's query; it is taken from options.titleTextSize and
     * capped at 12 before use.
     */
    public int hotCount;
    public boolean showGps;

    /**
     * Must run after setContentView, because it starts with findViewById calls; the header part
     * runs only while headerView is still null.
     */
    public void initView() {
        Intent intent = getIntent();
        options = intent.getParcelableExtra(Base64Decoder.decodeBase64(new byte[]{},115));
        if (options == null) {
            options = new Options(getApplicationContext());
        }
        // The context is reassigned to the application context in both cases, unparcelled or
        // freshly built, and the Drawables calls below read it.
        options.context = getApplicationContext();
        showGps = options.showLocation;
        gpsCity = null;
        hotCityNames = options.hotCities;
        hotCount = options.titleTextSize;
        titleRoot = findViewById(R.id.title_root_rl);
        backButton = findViewById(R.id.title_back_ib);
        searchClearButton = findViewById(R.id.title_searchclear_ib);
        recyclerView = findViewById(R.id.c_p_content_rrv);
        sideBar = findViewById(R.id.c_p_content_wsb);
        searchEdit = findViewById(R.id.title_txt_et);

        backButton.setOnClickListener(this);
        searchClearButton.setOnClickListener(this);
        searchEdit.addTextChangedListener(this);

        titleRoot.setBackgroundDrawable(Drawables.createDrawable(options.context, options.titleColor));
        searchEdit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, options.cancelTextSize);
        searchEdit.setTextColor(options.textColor);
        searchEdit.setBackgroundDrawable(Drawables.createDrawable(options.context, options.headerBackground));
        backButton.setImageDrawable(Drawables.createDrawable(options.context, options.backImage));

        sideBar.setTextColor(options.dividerColor);
        sideBar.setTextSize(options.letterTextSize);
        // With showIndex the status bar becomes translucent, so the title bar is made taller and
        // padded down by the status bar height to keep its content out from under it.
        if (options.showIndex) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // dimension
            Context context = getApplicationContext();
            // the status bar height is resolved once and cached
            if (Screen.statusBarHeight <= 0) {
                // The status bar height is resolved by reflection; any failure only prints the
                // trace, leaving the cached height at 0, so the title bar gets just its own
                // height.
                try {
                    Class<?> dimenClass = Class.forName(StringDecoder.decodeBytes(new byte[]{}, 4));
                    Object instance = dimenClass.newInstance();
                    int resourceId = Integer.parseInt(dimenClass.getField(StringDecoder.decodeBytes(new byte[]{}, 243))
                            .get(instance).toString());
                    Screen.statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            int statusBarHeight = Screen.statusBarHeight;
            int titleBarHeightDimens = getApplicationContext().getResources().getDimensionPixelSize(R.dimen.title_bar_height);
            // For example, a 48 px title_bar_height plus a 24 px status bar gives a 72 px title
            // bar.
            int height = titleBarHeightDimens + statusBarHeight;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);

            // The status bar height is added to the existing top padding, and the side and bottom
            // padding are reset to 0.
            titleRoot.setPadding(0, titleRoot.getPaddingTop() + statusBarHeight, 0, 0);
            titleRoot.setLayoutParams(layoutParams);
        }

        // Registering here means whenLocationSucc can arrive before the header exists;
        // updateGpsLocation then returns early because gpsTextView is still null.
        EventBus.getDefault().register(this);
        cityDatabase = new PageRepository(getApplicationContext(), options.title);
        Cursor query = cityDatabase.getDataSource().query(StringDecoder.decodeBytes(new byte[]{},143));
        List<City> parseCityCursor = cityDatabase.parseCursor(query);
        query.close();
        cities = parseCityCursor;

        Cursor cursor = cityDatabase.getDataSource().query(StringDecoder.decodeBytes(new byte[]{},94));
        // The capacity is the row count plus one, because one leading item is put before the
        // letters read from the cursor.
        List<String> tempIndex = new ArrayList<>(cursor.getCount() + 1);
        tempIndex.add(Base64Decoder.decodeBase64(new byte[]{},91));
        while (cursor.moveToNext()) {
            tempIndex.add(cursor.getString(cursor.getColumnIndex(Base64Decoder.decodeBase64(new byte[]{},143))));
        }
        cursor.close();
        cityIndexes = tempIndex;

        // recyclerView
        cityAdapter = new CityAdapter(getApplicationContext(), options.dividerColor);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(cityAdapter);

        // header
        if (headerView == null) {
            headerView = LayoutInflater.from(this).inflate(R.layout.city_picker_header, recyclerView.getRecyclerView(), false);
            gpsTextView = headerView.findViewById(R.id.c_p_header_gps_tv);
            gpsLayout = headerView.findViewById(R.id.ll_gps_location);
            gpsLocationSelect = headerView.findViewById(R.id.gps_location_select);

            historyTitle = headerView.findViewById(R.id.c_p_header_historytitle_tv);
            historyGroup = headerView.findViewById(R.id.c_p_header_historygroup_gl);

            hotTitle = headerView.findViewById(R.id.c_p_header_hottitle_tv);
            hotGroup = headerView.findViewById(R.id.c_p_header_hotgroup_gl);

            Context context = getApplicationContext();
            // the screen width is resolved once and cached
            int screenWidth = Screen.screenWidth;
            String windowService = Base64Decoder.decodeBase64(new byte[]{}, 166);
            // The window service is looked up only when no width is cached and the decoded service
            // name is non-empty; otherwise the cached value is used as it is.
            if (screenWidth <= 0 && !windowService.isEmpty()) {
                screenWidth = ((WindowManager) context.getSystemService(windowService)).getDefaultDisplay().getWidth();
                Screen.screenWidth = screenWidth;
            }
            // Splits the grid's inner width evenly across its columns and leaves 10 dp for the
            // button margin. For example, a 1080 px screen with 30 px padding on each side and 3
            // columns gives 340 px, and at 3x density minus 30 px that is 310 px.
            buttonWidth = (screenWidth - historyGroup.getPaddingRight() - historyGroup.getPaddingLeft()) / historyGroup.getColumnCount() - DisplayUtils.dp(CityPickerActivity.this, 10);

            // gpsCity was just set to null, so this shows the loading text, or hides the row when
            // showGps is off.
            updateGpsLocation(gpsCity);

            hotCount = hotCount > 12 ? 12 : hotCount;
            // Whatever this query returns fills historyGroup, the first grid, and its title; an
            // empty result hides both.
            Cursor cursor3 = cityDatabase.getDataSource().query(Base64Decoder.decodeBase64(new byte[]{},106), StringBuilderDecoder.limitArgs(hotCount, ""));
            hotCities = cityDatabase.parseCursor(cursor3);
            cursor3.close();
            if (hotCities.size() > 0) {
                historyTitle.setVisibility(View.VISIBLE);
                historyGroup.setVisibility(View.VISIBLE);
                historyGroup.removeAllViews();
                for (int i = 0; i < hotCities.size(); i++) {
                    City city = hotCities.get(i);
                    Button button = createCityButton();
                    button.setText(city.name);
                    button.setOnClickListener(CityPickerActivity.this);
                    button.setTag(city);
                    // All header buttons share this one id, so onClick tells them apart from other
                    // views by id and reads the city from the tag.
                    button.setId(R.id.header_city_button);
                    historyGroup.addView(button);
                }
            } else {
                historyTitle.setVisibility(View.GONE);
                historyGroup.setVisibility(View.GONE);
            }
            // With no configured names, the query is run with the argument "12"; otherwise up to
            // the first 12 configured names are bound as arguments.
            if (hotCityNames == null || hotCityNames.length == 0) {
                Cursor cursor1 = cityDatabase.getDataSource().query(StringDecoder.decodeBytes(new byte[]{},30),"12");
                historyCities = cityDatabase.parseCursor(cursor1);
                cursor1.close();
            } else {
                int count = hotCityNames.length <= 12 ? hotCityNames.length : 12;
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < count; i++) {
                    // Appends one copy of the decoded fragment per bound name, so the number of
                    // fragments matches the count arguments passed below.
                    buffer.append(StringDecoder.decodeBytes(new byte[]{},136));
                }
                StringBuilder builder = new StringBuilder()
                        .append(Base64Decoder.decodeBase64(new byte[]{}, 250))
                        .append(buffer.substring(1, buffer.length()));
                Cursor query1 = cityDatabase.getDataSource().query(StringBuilderDecoder.decodeSql(new byte[]{},58,builder), Arrays.copyOf(hotCityNames, count));
                historyCities = cityDatabase.parseCursor(query1);
                query1.close();
            }
            // The results fill hotGroup, the second grid; a null or empty list hides it and its
            // title.
            if (historyCities != null && !historyCities.isEmpty()) {
                hotTitle.setVisibility(View.VISIBLE);
                hotGroup.setVisibility(View.VISIBLE);
                hotGroup.removeAllViews();
                for (int i = 0; i < historyCities.size(); i++) {
                    City city = historyCities.get(i);
                    Button button = createCityButton();
                    button.setText(city.name);
                    button.setOnClickListener(CityPickerActivity.this);
                    button.setTag(city);
                    button.setId(R.id.header_city_button);
                    hotGroup.addView(button);
                }
            } else {
                hotTitle.setVisibility(View.GONE);
                hotGroup.setVisibility(View.GONE);
            }
        }
        if (recyclerView.getAdapter() != null){
            SimpleBaseAdapter headerAdapter = recyclerView.getAdapter();
            // The header is stored under the key getDataCount() + 10000.
            headerAdapter.headerViews.put(headerAdapter.getDataCount() + 10000, headerView);
        }
        recyclerView.setOnItemClickListener(this);
        recyclerView.recycler.setEnabled(false);
        // A null city list becomes an empty list, so the adapter never holds null items.
        cityAdapter.items = cities == null ? new ArrayList<>(0) : cities;
        cityAdapter.notifyDataSetChanged();

        // Slide
        int indexSize = cityIndexes.size();
        letterPositions = new HashMap<>(indexSize);

        // The side bar shows the leading item followed by the letters, in query order.
        sideBar.setIndexItems(cityIndexes.toArray(new String[cityIndexes.size()]));
        sideBar.setOnSelectIndexItemListener(this);


        // search
        searchAdapter = new ObserverAdapter(getApplicationContext(), cities, cityDatabase);
        searchEdit.setAdapter(searchAdapter);
        searchEdit.setOnItemClickListener(this);
    }

    /**
     * An offset of 0 puts the target item at the top edge of the list.
     */
    public void scrollToPosition(int toPosition) {
        ((LinearLayoutManager) recyclerView.getRecyclerView().getLayoutManager()).scrollToPositionWithOffset(toPosition, 0);
    }

    /**
     * 右侧侧栏
     */
    @Override
    public void onSelectIndexItem(String letter) {
        // The leading index entry scrolls straight to the top, position 0.
        if (Base64Decoder.decodeBase64(new byte[]{},206).equals(letter)) {
            scrollToPosition(0);
            return;
        }
        Integer position = letterPositions.get(letter);
        if (position != null) {
            // The target is cityAdapter.getDataCount() plus the cached index; for example, a count
            // of 5 and index 3 scroll to 8.
            scrollToPosition(cityAdapter.getDataCount() + position);
            return;
        }
        // A linear scan finds the first city with this letter and caches its index for later
        // picks; when no city matches, the list does not scroll.
        for (int i = 0; i < cities.size(); i++) {
            City city = cities.get(i);
            if (city.letter.equals(letter)) {
                letterPositions.put(letter, i);
                scrollToPosition( cityAdapter.getDataCount()+ i);
                break;
            }
        }
    }

    /**
     * Delivered on the main thread, so touching the views here is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void whenLocationSucc(LocationEvent locationEvent) {
        String searchLocation = locationEvent.location;

        Cursor cityCursor = cityDatabase.getDataSource().query(StringDecoder.decodeBytes(new byte[]{},152), searchLocation);
        List<City> cities = cityDatabase.parseCursor(cityCursor);
        cityCursor.close();

        if (cities.size() <= 0) {
            // Retries after replacing the last two characters of the location with a decoded
            // suffix; this step needs a location at least two characters long.
            searchLocation = new StringBuilder(searchLocation).replace(searchLocation.length() - 2, searchLocation.length(), StringDecoder.decodeBytes(new byte[]{},102)).toString();
            cityCursor = cityDatabase.getDataSource().query(StringDecoder.decodeBytes(new byte[]{},85), searchLocation);
            cities = cityDatabase.parseCursor(cityCursor);
            cityCursor.close();
        }
        // Only a single match is shown as the GPS city; zero or several matches fall back to the
        // loading text.
        updateGpsLocation(cities.size() == 1 ? cities.get(0) : null);
    }

    /**
     * When showGps is off, the text is hidden and gpsCity is left unchanged. A null city removes
     * the row's click listener, so selectCity never gets a null city from the GPS row.
     */
    public final void updateGpsLocation(City city) {
        if(gpsTextView == null) {
            return;
        }
        if (!showGps) {
            gpsTextView.setVisibility(View.GONE);
            return;
        }
        gpsTextView.setVisibility(View.VISIBLE);
        gpsCity = city;
        if (city != null) {
            gpsTextView.setText(city.name);
            gpsLocationSelect.setVisibility(View.VISIBLE);
            gpsLayout.setOnClickListener(this);
        } else {
            gpsTextView.setText(getResources().getString(R.string.location_city_lodding));
            gpsLocationSelect.setVisibility(View.INVISIBLE);
            gpsLayout.setOnClickListener(null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_picker);
        initView();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The clear button is visible only while the search text is non-empty, and it stays in the
        // layout while hidden.
        searchClearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    /**检索*/
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onClick(View v) {
        // Routes every click by view id; header city buttons carry their City in the view tag.
        int id = v.getId();
        if (id == R.id.title_back_ib) {
            onBackPressed();
        } else if (id == R.id.title_searchclear_ib) {
            searchEdit.setText("");
        } else if (id == R.id.ll_gps_location) {
            selectCity(gpsCity);
        } else if (id == R.id.header_city_button) {
            City city = (City) v.getTag();
            selectCity(city);
        }
    }

    public Button createCityButton() {
        int padding = DisplayUtils.dp(getApplicationContext(), 3);
        int margin = DisplayUtils.dp(getApplicationContext(), 10);

        Button button = new Button(CityPickerActivity.this);
        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
        layoutParams.height = DisplayUtils.dp(getApplicationContext(), 42);
        layoutParams.width = buttonWidth;
        layoutParams.bottomMargin = margin;
        layoutParams.rightMargin = margin;
        button.setLayoutParams(layoutParams);
        button.setPadding(padding, padding, padding, padding);
        button.setGravity(Gravity.CENTER);
        button.setBackgroundResource(R.drawable.button_selector);
        button.setEllipsize(TextUtils.TruncateAt.END);
        button.setMaxLines(1);
        button.setTextColor(getResources().getColor(R.color.black));
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        return button;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The CloseEvent is posted before unregistering, and super.onDestroy has already run.
        EventBus.getDefault().post(new CloseEvent());
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The suggestion adapter's item is cast to City; setting the text shows the clear button
        // through afterTextChanged.
        Object item = parent.getAdapter().getItem(position);
        City city = (City) item;
        searchEdit.setText(city.name);
        selectCity(city);
    }

    /**
     * Resolves a city code in order: the city's own code, then a lookup by name. When the name
     * lookup fails, it tries the alias if the alias is non-empty, and the full name otherwise.
     * With no code found, the timestamp step is skipped but the city is still posted and returned.
     */
    public void selectCity(City city) {
        /*规范城市编码*/
        String cityCode;
        if (!TextUtils.isEmpty(city.code)) {
            cityCode = city.code;
        } else {
            Cursor cursor = cityDatabase.getDataSource().query(StringDecoder.decodeBytes(new byte[]{},196), city.name);
            if (cursor.moveToNext()) {
                cityCode = cursor.getString(cursor.getColumnIndex(StringDecoder.decodeBytes(new byte[]{},178)));
                cursor.close();
            } else if (!TextUtils.isEmpty(city.alias)) {
                Cursor aliasCursor = cityDatabase.getDataSource().query(Base64Decoder.decodeBase64(new byte[]{},139), city.alias);
                if (aliasCursor.moveToNext()) {
                    cityCode = aliasCursor.getString(aliasCursor.getColumnIndex(Base64Decoder.decodeBase64(new byte[]{},34)));
                    aliasCursor.close();
                } else {
                    cityCode = null;
                }
            } else {
                Cursor fullNameCursor = cityDatabase.getDataSource().query(Base64Decoder.decodeBase64(new byte[]{},186), city.fullName);
                if (fullNameCursor.moveToNext()) {
                    cityCode = fullNameCursor.getString(fullNameCursor.getColumnIndex(Base64Decoder.decodeBase64(new byte[]{},204)));
                    fullNameCursor.close();
                } else {
                    cityCode = null;
                }
            }
        }
        if (cityCode != null) {
            // Holds the timestamp for the update, plus the code when an insert is needed, hence
            // two entries.
            ContentValues cv = new ContentValues(2);
            cv.put(StringDecoder.decodeBytes(new byte[]{},192), System.currentTimeMillis() + "");
            boolean update = cityDatabase.getDataSource().update(StringDecoder.decodeBytes(new byte[]{},242),5, cv, Base64Decoder.decodeBase64(new byte[]{},91), cityCode) > 0;

            // When no row was updated, the same values plus the city code are inserted as a new
            // row.
            if (!update) {
                cv.put(Base64Decoder.decodeBase64(new byte[]{},242), cityCode);
                cityDatabase.getDataSource().insert(StringDecoder.decodeBytes(new byte[]{},220),5, cv);
            }
        }
        // The city is posted on EventBus first, then returned in the result intent before the
        // activity finishes.
        EventBus.getDefault().post(city);
        Intent data = new Intent();
        data.putExtra(Base64Decoder.decodeBase64(new byte[]{},129), city);
        setResult(RESULT_OK, data);
        finish();
    }
}
