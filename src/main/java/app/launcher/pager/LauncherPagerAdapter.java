/*
 * Supplies ViewPager pages for several launcher screens from one PagerAdapter; the constructor
 * used fixes pageType and the owner object. Each constructor builds all of its pages up front into
 * a list: the owner's list, or the static c6.SharedPages list for the color and padding pages.
 * instantiateItem only attaches the stored view for a position, destroyItem only detaches it, and
 * isViewFromObject compares by identity, so paging reuses the same views and never rebuilds them.
 * The home constructor builds each page through createPage, which chooses the content from the
 * theme builder's drawer, home, blank and null page indexes. getCount returns the theme's page
 * count for the home pager and 2 for every other pager, which matches the two pages each other
 * constructor adds.
 */
package app.launcher.pager;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.uniquelauncher2.Launcher;
import com.lw.uniquelauncher2.R;
import com.lw.uniquelauncher2.utils.WrapContentGridLayoutManager;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;

import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import androidx.viewpager.widget.PagerAdapter;

import launcher.widget.ThemeLayoutBuilder;

import common.AppTheme;
import common.ViewHelpers;
import common.ViewListener;
import x7.EmptyClickListener;

public final class LauncherPagerAdapter extends PagerAdapter {
    /**
     * Selects which owner type and which page list every override reads. The constructors set 0,
     * 1, 4, 5 or 6, and instantiateItem handles 6 through its default branch as an app-list state.
     */
    public final int pageType;
    /**
     * The object passed to the constructor. createPage and instantiateItem cast it to the type
     * that pageType implies without checking, so the two must agree or a ClassCastException is
     * thrown.
     */
    public final Object owner;

    // Launcher home pages
    public LauncherPagerAdapter(Launcher launcher) {
        this.pageType = 0;
        this.owner = launcher;
        // Clearing first means a newly built adapter replaces the launcher's pages instead of
        // appending to them, so slot i of pageViews stays page i, as instantiateItem(position)
        // expects.
        launcher.pageViews.clear();
        // owner is assigned before this loop because createPage casts owner to Launcher. After the
        // loop lastPageIndex is pageCount - 1; with zero pages no page is built and lastPageIndex
        // keeps its old value.
        for (int i = 0; i < launcher.themeBuilder.pageCount; i++) {
            // For the theme's nullPage index, createPage returns null, and that null is stored in
            // the slot.
            RelativeLayout page = createPage(i);
            launcher.pageViews.add(page);
            launcher.lastPageIndex = i;
        }
    }

    public LauncherPagerAdapter(p6.HomePagerState pagerState) {
        this.pageType = 1;
        this.owner = pagerState;
        // This constructor adds exactly two pages: the dock page from DockPageBuilder(0) at
        // position 0, and the text size page built below at position 1.
        pagerState.pages.clear();

        pagerState.pages.add((RelativeLayout) new p6.DockPageBuilder(0).buildPage());

        // Text size options page
        p6.PageConfig pageConfig = new p6.PageConfig(3);
        // prepare() runs before any of the config's fields (launcher, colors, sizes, typeface) are
        // read below.
        pageConfig.prepare();

        RelativeLayout baseLayout = new RelativeLayout(pageConfig.launcher);
        baseLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout contentLayout = new LinearLayout(pageConfig.launcher);
        contentLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        // Colors are held as hex digits without '#', so '#' is prefixed here and for each color
        // below. Color.parseColor throws IllegalArgumentException if the result is not a valid
        // color string.
        contentLayout.setBackgroundColor(Color.parseColor("#" + pageConfig.backgroundColor));
        // Setting a click listener makes the layout clickable, so taps on its empty areas are
        // consumed here rather than passing to views behind the page.
        contentLayout.setOnClickListener(new EmptyClickListener());
        baseLayout.addView(contentLayout);

        // Header
        Launcher launcherRef = pageConfig.launcher;
        RelativeLayout headerLayout = new RelativeLayout(launcherRef);
        // The header takes 15% of the screen height, using integer division; for example, a 2000
        // px screen gives a 300 px header.
        int headerHeight = pageConfig.screenHeight * 15 / 100;
        headerLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, headerHeight));
        headerLayout.setBackgroundColor(Color.TRANSPARENT);

        LinearLayout headerContent = new LinearLayout(launcherRef);
        headerContent.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        headerLayout.addView(headerContent);
        int headerPadding = pageConfig.padding;
        headerLayout.setPadding(headerPadding, headerPadding, headerPadding, headerPadding);
        headerContent.setOrientation(LinearLayout.VERTICAL);

        // The sample is stored on pageConfig rather than in a local variable, so code that holds
        // the config can still reach this TextView after construction.
        pageConfig.sampleTextView = new TextView(launcherRef);
        pageConfig.sampleTextView.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        headerContent.addView(pageConfig.sampleTextView);

        pageConfig.sampleTextView.setPadding(pageConfig.padding * 2, pageConfig.padding * 3,
                pageConfig.padding * 2, pageConfig.padding * 2);
        ViewHelpers.setText(launcherRef, R.string.sample_text, pageConfig.sampleTextView);
        // Adds 10 dp of extra line spacing, converted to pixels with the current display metrics,
        // and scales the line height by 0.8.
        pageConfig.sampleTextView.setLineSpacing(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                        launcherRef.getResources().getDisplayMetrics()),
                0.8f);
        pageConfig.sampleTextView.setGravity(Gravity.CENTER);
        // The sample is styled with base size 22 and the current sizeOption, so it previews the
        // selected size. The radio labels below pass option 0 instead.
        AppTheme.applyTextStyle(pageConfig.sampleTextView, 22, pageConfig.sizeOption,
                pageConfig.textColor, pageConfig.typeface, 0);
        pageConfig.sampleTextView.setMaxLines(Integer.MAX_VALUE);

        RelativeLayout dividerLayout = new RelativeLayout(launcherRef);
        // The divider spans the screen width and is padding/6 px thick. With padding 30 it is 5 px
        // high, has a 90 px top margin, and is pinned to the bottom of the header.
        RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(
                pageConfig.screenWidth, pageConfig.padding / 6);
        dividerLayout.setLayoutParams(dividerParams);
        dividerParams.setMargins(0, pageConfig.padding * 3, 0, 0);
        dividerLayout.setBackgroundColor(Color.parseColor("#" + pageConfig.dividerColor));
        headerLayout.addView(dividerLayout);
        dividerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Index 0 places the header above optionsLayout, which is inserted at index 1 further
        // down.
        contentLayout.addView(headerLayout, 0);

        RelativeLayout optionsLayout = new RelativeLayout(pageConfig.launcher);
        RelativeLayout.LayoutParams optionsParams = new RelativeLayout.LayoutParams(
                pageConfig.screenWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        optionsLayout.setBackgroundColor(Color.TRANSPARENT);
        optionsLayout.setLayoutParams(optionsParams);

        ScrollView scrollView = new ScrollView(pageConfig.launcher);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(
                pageConfig.screenWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        optionsLayout.addView(scrollView);

        RelativeLayout innerLayout = new RelativeLayout(pageConfig.launcher);
        innerLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                pageConfig.screenWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        innerLayout.setBackgroundColor(Color.TRANSPARENT);
        scrollView.addView(innerLayout);

        // RadioGroup
        RadioGroup sizeRadioGroup = new RadioGroup(pageConfig.launcher);
        sizeRadioGroup.setLayoutParams(new RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Shifts the group three paddings in from the left edge of the scrolling inner layout.
        sizeRadioGroup.setX(pageConfig.padding * 3);
        innerLayout.addView(sizeRadioGroup);

        // Small size radio button
        AppCompatRadioButton smallRadioButton = new AppCompatRadioButton(pageConfig.launcher);
        smallRadioButton.setLayoutParams(new RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // This tint is replaced later by the enabled and disabled state list set through
        // setSupportButtonTintList.
        smallRadioButton.setButtonTintList(
                ColorStateList.valueOf(Color.parseColor("#" + pageConfig.textColor)));
        smallRadioButton.setChecked(false);
        smallRadioButton.setText(
                pageConfig.launcher.getResources().getString(R.string.small));
        smallRadioButton.setPadding(pageConfig.padding, 0, 0, 0);
        // The labels use sizes 12, 14 and 16 for Small, Medium and Large, so each label's own size
        // shows the step it selects.
        AppTheme.applyTextStyle(smallRadioButton, 12, 0, pageConfig.textColor, pageConfig.typeface, 0);
        sizeRadioGroup.addView(smallRadioButton);

        // Medium size radio button
        AppCompatRadioButton mediumRadioButton = new AppCompatRadioButton(pageConfig.launcher);
        RadioGroup.LayoutParams mediumParams = new RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 50 px top margin is in raw pixels, not dp; the Large button uses the same margin.
        mediumParams.setMargins(0, 50, 0, 0);
        mediumRadioButton.setLayoutParams(mediumParams);
        mediumRadioButton.setButtonTintList(
                ColorStateList.valueOf(Color.parseColor("#" + pageConfig.textColor)));
        mediumRadioButton.setChecked(false);
        mediumRadioButton.setText(
                pageConfig.launcher.getResources().getString(R.string.medium));
        mediumRadioButton.setPadding(pageConfig.padding, 0, 0, 0);
        AppTheme.applyTextStyle(mediumRadioButton, 14, 0, pageConfig.textColor, pageConfig.typeface, 0);
        sizeRadioGroup.addView(mediumRadioButton);

        // Large size radio button
        AppCompatRadioButton largeRadioButton = new AppCompatRadioButton(pageConfig.launcher);
        RadioGroup.LayoutParams largeParams = new RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        largeParams.setMargins(0, 50, 0, 0);
        largeRadioButton.setLayoutParams(largeParams);
        largeRadioButton.setButtonTintList(
                ColorStateList.valueOf(Color.parseColor("#" + pageConfig.textColor)));
        largeRadioButton.setChecked(false);
        largeRadioButton.setText(
                pageConfig.launcher.getResources().getString(R.string.large));
        largeRadioButton.setPadding(pageConfig.padding, 0, 0, 0);
        AppTheme.applyTextStyle(largeRadioButton, 16, 0, pageConfig.textColor, pageConfig.typeface, 0);
        sizeRadioGroup.addView(largeRadioButton);

        // sizeOption 0 checks Small and 1 checks Medium; every other value checks Large.
        if (pageConfig.sizeOption == 0) {
            smallRadioButton.setChecked(true);
        } else if (pageConfig.sizeOption == 1) {
            mediumRadioButton.setChecked(true);
        } else {
            largeRadioButton.setChecked(true);
        }

        // Listeners are attached only after the initial setChecked above, so checking the saved
        // option does not go through ThemeCheckListener. Each listener receives the other two
        // buttons and its own option index: 0 for Small, 1 for Medium, 2 for Large.
        smallRadioButton.setOnCheckedChangeListener(
                new p6.ThemeCheckListener(pageConfig, largeRadioButton, mediumRadioButton, 0));
        mediumRadioButton.setOnCheckedChangeListener(
                new p6.ThemeCheckListener(pageConfig, smallRadioButton, largeRadioButton, 1));
        largeRadioButton.setOnCheckedChangeListener(
                new p6.ThemeCheckListener(pageConfig, smallRadioButton, mediumRadioButton, 2));

        // The first state set uses the negated enabled attribute, so it matches disabled buttons
        // and gives them disabledColor; enabled buttons get textColor. ColorStateList uses the
        // first matching set, so this order must be kept.
        ColorStateList radioButtonTint = new ColorStateList(
                new int[][]{new int[]{-android.R.attr.state_enabled},
                        new int[]{android.R.attr.state_enabled}},
                new int[]{ViewHelpers.parseColor(new StringBuilder("#"), pageConfig.disabledColor),
                        ViewHelpers.parseColor(new StringBuilder("#"), pageConfig.textColor)}
        );
        largeRadioButton.setSupportButtonTintList(radioButtonTint);
        smallRadioButton.setSupportButtonTintList(radioButtonTint);
        mediumRadioButton.setSupportButtonTintList(radioButtonTint);

        // Index 1 places the scrolling options under the header inserted at index 0.
        contentLayout.addView(optionsLayout, 1);

        // The text size page becomes position 1, after the dock page.
        pagerState.pages.add(baseLayout);
    }

    public LauncherPagerAdapter(p6.HomePagerState pagerState, int variant) {
        this.pageType = 4;
        this.owner = pagerState;
        // This variant also holds exactly two pages: the dock page from DockPageBuilder(1), then
        // the page from DefaultPageBuilder(0).
        pagerState.pages.clear();

        pagerState.pages.add((RelativeLayout) new p6.DockPageBuilder(1).buildPage());
        pagerState.pages.add((RelativeLayout) new f7.DefaultPageBuilder(0).buildPage());
    }

    public LauncherPagerAdapter(s6.AppListState appListState, int variant) {
        this.pageType = 6;
        this.owner = appListState;
        // pageType 6 has no case of its own; each switch sends it to the default branch, which
        // treats owner as an AppListState.
        appListState.pages.clear();

        // pages aliases the state's own list, so each add below goes straight into the list that
        // instantiateItem reads.
        ArrayList pages = appListState.pages;

        // RecyclerView page
        RelativeLayout recyclerPage = new RelativeLayout(appListState.launcher);
        recyclerPage.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        RecyclerView listRecycler = new RecyclerView(appListState.launcher, null);
        LinearLayout.LayoutParams recyclerParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerParams.gravity = Gravity.CENTER_HORIZONTAL;
        listRecycler.setLayoutParams(recyclerParams);
        listRecycler.setPadding(0, 0, 0, 0);
        // Tells RecyclerView that adapter changes do not alter its own size, so it skips
        // re-measuring itself when items change.
        listRecycler.setHasFixedSize(true);
        recyclerPage.addView(listRecycler);

        // A span count of 1 with vertical orientation lays the items out as a single-column list.
        LinearLayoutManager layoutManager = new WrapContentGridLayoutManager(1);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        listRecycler.setLayoutManager(layoutManager);
        listRecycler.setAdapter(new s6.AppListAdapter(
                appListState.appItems, appListState.appListener, 1));

        pages.add(recyclerPage);

        // Grid page
        RelativeLayout gridPage = new RelativeLayout(appListState.launcher);
        gridPage.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The 20 px top padding keeps the grid off the page's top edge.
        gridPage.setPadding(0, 20, 0, 0);

        // The container and grid view are stored on the state, not kept in locals, so other code
        // holding the state can reach them later.
        appListState.gridContainer = new LinearLayout(appListState.launcher);
        RelativeLayout.LayoutParams gridContainerParams = new RelativeLayout.LayoutParams(
                appListState.screenWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        appListState.gridContainer.setLayoutParams(gridContainerParams);
        appListState.gridContainer.setOrientation(LinearLayout.VERTICAL);
        appListState.gridContainer.setGravity(Gravity.CENTER_HORIZONTAL);

        // The grid is 90% of the screen width. Its height is three quarter-width rows plus a
        // quarter of a quarter width, all with integer division. For a 1080 px screen: width 972,
        // quarter 243, height 729 + 60 = 789.
        int gridWidth = appListState.screenWidth * 90 / 100;
        int gridHeight = (gridWidth / 4) * 3 + (gridWidth / 4) / 4;

        // Reading element 0 requires appItems to hold at least one entry; otherwise construction
        // fails here.
        model.AppEntry firstEntry = (model.AppEntry) appListState.appItems.get(0);
        appListState.gridView = new j7.AppGridView(
                appListState.launcher,
                gridWidth,
                gridHeight,
                appListState.gridItems);

        RelativeLayout.LayoutParams gridViewParams = new RelativeLayout.LayoutParams(
                gridWidth, gridHeight);
        ((j7.AppGridView) appListState.gridView).setLayoutParams(gridViewParams);
        gridViewParams.setMargins(0, 0, 0, 0);
        ((j7.AppGridView) appListState.gridView).setBackgroundColor(Color.TRANSPARENT);
        gridViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The grid goes at index 0 and createControls()' view at index 1 below it. The container's
        // CENTER_HORIZONTAL gravity centers both.
        appListState.gridContainer.addView((j7.AppGridView) appListState.gridView, 0);

        appListState.gridContainer.addView(appListState.createControls(), 1);

        gridPage.addView(appListState.gridContainer);
        pages.add(gridPage);
    }

    public LauncherPagerAdapter(s6.AppListPageBuilder pageBuilder, int variant) {
        this.pageType = 5;
        // pageType 5 reads its pages from c6.SharedPages instead of from the owner.
        this.owner = pageBuilder;

        // This static list is shared by every adapter of types 2 and 5. Clearing it here also
        // empties the list an earlier adapter of those types reads from.
        ArrayList pages = c6.SharedPages.pages;
        pages.clear();

        // Color picker settings
        t6.SettingsPage colorPage = new t6.SettingsPage(
                pageBuilder.launcher, pageBuilder.callback, 1);
        colorPage.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        colorPage.setBackgroundColor(Color.TRANSPARENT);

        ScrollView scrollView = new ScrollView(pageBuilder.launcher);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        scrollView.setFillViewport(true);
        colorPage.addView(scrollView);
        scrollView.setBackgroundColor(Color.TRANSPARENT);

        LinearLayout contentLayout = new LinearLayout(pageBuilder.launcher);
        contentLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        // Top padding of (pageHeight - pickerSize) / 2 centers a pickerSize-tall block vertically;
        // for example, pageHeight 1000 and pickerSize 700 give 150. If the picker is taller than
        // the page, the padding goes negative.
        contentLayout.setPadding(0, (pageBuilder.pageHeight - pageBuilder.pickerSize) / 2, 0, 0);
        contentLayout.setBackgroundColor(Color.TRANSPARENT);
        scrollView.addView(contentLayout);

        // Seven columns share the width with eight gaps, each 2% of pickerSize. The height
        // reserves rowCount + 1 rows and rowCount + 2 gaps, where rowCount = colorCount / 7
        // rounded down. With pickerSize 700 and 21 colors: gap 14, cell 84, rowCount 3, height
        // 14·5 + 4·84 = 406.
        float gap = pageBuilder.pickerSize * 0.02f;
        int colorCount = pageBuilder.iconStyle.colors.size();
        int rowCount = colorCount / 7;
        float cellWidth = (pageBuilder.pickerSize - 8 * gap) / 7;
        float totalPickerHeight = gap * (rowCount + 2) + (rowCount + 1) * cellWidth;

        j7.ColorPickerView colorPicker = new j7.ColorPickerView(
                pageBuilder.launcher,
                pageBuilder.iconStyle,
                pageBuilder.pickerSize);
        RelativeLayout.LayoutParams pickerParams = new RelativeLayout.LayoutParams(
                pageBuilder.pickerSize,
                (int) totalPickerHeight);
        colorPicker.setLayoutParams(pickerParams);
        pickerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        colorPicker.setBackgroundColor(Color.TRANSPARENT);
        contentLayout.addView(colorPicker);

        // Color selections are passed to a ViewListener built with the page builder and code 14.
        colorPicker.setOnColorSelectListener(
                new ViewListener(pageBuilder, 14));

        pages.add(colorPage);

        // Icon padding settings
        t6.SettingsPage paddingPage = new t6.SettingsPage(
                pageBuilder.launcher, pageBuilder.callback, 1);
        paddingPage.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // The margin is 20 dp in pixels. The preview is the screen width minus a margin on each
        // side and 16% of that in height; for example, a 1080 px screen with a 60 px margin gives
        // 960 × 153.
        int margin = AppTheme.dpToPx(20.0f);
        int previewSize = Launcher.instance.screenWidth - margin * 2;

        d6.IconPaddingPicker paddingPicker = new d6.IconPaddingPicker(pageBuilder.launcher);
        RelativeLayout.LayoutParams paddingParams = new RelativeLayout.LayoutParams(
                previewSize,
                previewSize * 16 / 100);
        paddingParams.setMargins(margin, AppTheme.dpToPx(20), 0, 0);
        paddingPicker.setLayoutParams(paddingParams);
        paddingPage.addView(paddingPicker);

        // The current padding is set from iconStyle first, and the change listener with code 5 is
        // attached only afterwards.
        paddingPicker.setIconPaddingValue(pageBuilder.iconStyle.iconPadding);
        paddingPicker.setOnIconPaddingChange(
                new u5.IconPaddingListener(pageBuilder, 5));

        // The padding page becomes position 1, after the color page.
        pages.add(paddingPage);
    }

    /**
     * Only valid when owner is a Launcher, since every branch casts it. The cases are checked in
     * order: dock drawer page, side drawer page, homePage, index 0, blankPage, nullPage, then a
     * white fallback. The first match wins, so a homePage of 0 yields the theme layout instead of
     * the index-0 widget page.
     */
    public final RelativeLayout createPage(int index) {
        // The inflater comes from the application context rather than from the launcher itself.
        LayoutInflater inflater = (LayoutInflater) ((Launcher) this.owner).getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Default dock page
        if (((Launcher) this.owner).themeBuilder.appListType.equals("THEME_APP_LIST_TYPE_DOCK")
                && ((Launcher) this.owner).themeBuilder.drawerPage == index) {
            // Inflating with a null parent ignores the root's layout_ attributes; the ViewPager
            // assigns its own layout params when it adds the page.
            RelativeLayout page = (RelativeLayout) inflater.inflate(R.layout.fragment_default_dock, null);

            Launcher launcher = (Launcher) this.owner;

            RelativeLayout dockSeat = (RelativeLayout) page.findViewById(R.id.dockSeat);
            // The seat's height equals dockHeight, the same value given to the sliding panel
            // below, so the collapsed panel shows exactly the seat.
            dockSeat.setLayoutParams(new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, launcher.dockHeight));

            ImageView arrowIcon = new ImageView(Launcher.instance);
            RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(
                    Launcher.instance.unitSize * 2, Launcher.instance.unitSize * 2);
            // The arrow is a square two unitSize wide, three unitSize below the top, and
            // horizontally centered. arrow_down is rotated 180° so it points up.
            arrowParams.setMargins(0, Launcher.instance.unitSize * 3, 0, 0);
            arrowParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            arrowParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            arrowIcon.setLayoutParams(arrowParams);
            arrowIcon.setImageResource(R.drawable.arrow_down);
            arrowIcon.setRotation(180);
            dockSeat.addView(arrowIcon);

            // The panel reference is stored on the launcher so that other code holding the
            // launcher can change its state later.
            launcher.slidingPanel = (SlidingUpPanelLayout) page.findViewById(R.id.sliding_layout_base);
            launcher.slidingPanel.setPanelHeight(launcher.dockHeight);
            // A shadow height of 0 removes the panel's drop shadow.
            launcher.slidingPanel.setShadowHeight(0);

            if (launcher.slidingPanel != null) {
                launcher.slidingPanel.setPanelState(PanelState.COLLAPSED);
            }

            launcher.allAppsLayout = (RelativeLayout) page.findViewById(R.id.slidingLayoutAllApps);
            // The all-apps layout starts fully transparent.
            launcher.allAppsLayout.setAlpha(0.0f);

            RelativeLayout fragmentBase = (RelativeLayout) page.findViewById(R.id.fragmentHomeBase);

            // The slide listener receives the launcher and the dock seat.
            DockPanelSlideListener slideListener = new DockPanelSlideListener(launcher, dockSeat);
            launcher.slidingPanel.addPanelSlideListener(slideListener);

            // Replaces any earlier PanelHolder on the launcher with one wrapping this page's
            // all-apps layout.
            launcher.panelHolder = new drawer.PanelHolder(launcher.allAppsLayout);

            // The dock page also carries the theme's home layout inside fragmentHomeBase, and that
            // layout gets a DockTouchListener built with mode 0.
            RelativeLayout themePage = launcher.themeBuilder.buildLayout();
            fragmentBase.addView(themePage);
            themePage.setOnTouchListener(
                    new DockTouchListener(launcher, Launcher.instance, 0));

            return page;
        }

        // Side-panel page
        if (((Launcher) this.owner).themeBuilder.appListType.equals("THEME_APP_LIST_TYPE_SIDE")
                && ((Launcher) this.owner).themeBuilder.drawerPage == index) {
            // For a side-panel theme, the drawer slot is an empty full-size page that becomes the
            // view of the launcher's PanelHolder.
            RelativeLayout page = new RelativeLayout(Launcher.instance);
            ViewHelpers.setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, page);
            ((Launcher) this.owner).panelHolder = new drawer.PanelHolder(page);
            return page;
        }

        // Theme-specified pages
        ThemeLayoutBuilder builder = ((Launcher) this.owner).themeBuilder;
        // The theme's home page index gets the builder's layout directly.
        if (builder.homePage == index) {
            return builder.buildLayout();
        }

        // Index 0 builds a widget page: a full-screen frame holding a dial, a bottom panel, a
        // label, settings and home buttons, plus an indicator and a reload button placed directly
        // on the page.
        if (index == 0) {
            Context context = builder.context;
            RelativeLayout page = new RelativeLayout(context);
            page.setLayoutParams(new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            // Full-size frame holding the widgets
            String frameColor = Launcher.instance.getThemeColor();
            int frameWidth = Launcher.instance.screenWidth;
            Typeface frameTypeface = Launcher.instance.getThemeTypeface();
            app.clock.WeatherIconView frame = new app.clock.WeatherIconView(frameWidth, builder.context, frameTypeface, frameColor);
            frame.setLayoutParams(new RelativeLayout.LayoutParams(
                    Launcher.instance.screenWidth, Launcher.instance.screenHeight));
            frame.setBackgroundColor(Color.TRANSPARENT);
            page.addView(frame);
            // The frame and the indicator are registered with register(); the views inside the
            // frame use registerChild().
            Launcher.viewUpdater.register(frame);

            // Centered dial
            int dialWidth = Launcher.instance.screenWidth / 2;
            int dialHeight = Launcher.instance.screenHeight / 3;
            String dialColor = Launcher.instance.getThemeColor();
            Typeface dialTypeface = Launcher.instance.getThemeTypeface();
            app.clock.TemperatureGauge dial = new app.clock.TemperatureGauge(builder.context, dialWidth, dialHeight,
                    dialColor, dialTypeface, builder.prefs);
            RelativeLayout.LayoutParams dialParams = new RelativeLayout.LayoutParams(dialWidth, dialHeight);
            dial.setLayoutParams(dialParams);
            dialParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            dial.setX(0.0f);
            dial.setY(0.0f);
            dial.setBackgroundColor(Color.TRANSPARENT);
            Launcher.viewUpdater.registerChild(dial);
            frame.addView(dial, 0);

            // Bottom panel
            int screenWidth = Launcher.instance.screenWidth;
            // The panel is 7/8 of the width and a quarter of the height, pinned bottom-center and
            // then lifted by 2.7% of the screen height. On a 1080×2000 screen it is 945×500 with Y
            // at -54.
            int panelWidth = screenWidth - screenWidth / 8;
            int screenHeight = Launcher.instance.screenHeight;
            int panelHeight = screenHeight / 4;
            Typeface panelTypeface = Launcher.instance.getThemeTypeface();
            app.clock.WeatherTempView panel = new app.clock.WeatherTempView(builder.context, panelWidth, panelHeight,
                    panelTypeface, builder.prefs);
            RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(panelWidth, panelHeight);
            panel.setLayoutParams(panelParams);
            panelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            panelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            panel.setX(0.0f);
            panel.setY(-screenHeight * 2.7f / 100.0f);
            panel.setBackgroundColor(Color.TRANSPARENT);
            Launcher.viewUpdater.registerChild(panel);
            frame.addView(panel);

            // Label drawn along a horizontal path
            Context labelContext = builder.context;
            // The label is a square a quarter of the screen width on each side, placed
            // screenHeight/10 from the top.
            int labelSize = Launcher.instance.screenWidth / 4;
            int labelTop = Launcher.instance.screenHeight / 10;
            Typeface labelTypeface = Launcher.instance.getThemeTypeface();
            app.clock.ArcLabelView label = new app.clock.ArcLabelView(labelContext);
            label.firstLine = "";
            label.secondLine = "";
            label.attached = false;
            label.weatherData = builder.prefs;
            label.typeface = labelTypeface;
            // The touch handler gets the label, its context, the label size for both dimensions,
            // and mode 1.
            label.setOnTouchListener(new app.clock.TouchActionHandler(label, labelContext, labelSize, labelSize, 1));
            float labelExtent = labelSize;
            // Width and height are both labelExtent
            if (labelExtent != 0.0f || labelExtent != 0.0f) {
                // All metrics derive from labelExtent / 60. For an extent of 270: unit 4.5,
                // bottomY 22.5, lineHeight 63 (also the text size), lineSpacing 135, topY 90. The
                // path is a horizontal line across the full width at topY.
                float unit = labelExtent / 60.0f;
                label.typeface = labelTypeface;
                label.bottomY = 5.0f * unit;
                label.lineHeight = labelExtent / 4.0f - unit;
                label.lineSpacing = labelExtent / 2.0f;
                label.topY = labelExtent / 3.0f;
                label.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                label.paint.setColor(Color.WHITE);
                label.paint.setStyle(Paint.Style.FILL);
                label.paint.setTextAlign(Paint.Align.CENTER);
                label.paint.setTextSize(label.lineHeight);
                label.textPath = new Path();
                label.textPath.reset();
                label.textPath.moveTo(0.0f, label.topY);
                label.textPath.lineTo(labelExtent, label.topY);
            }
            RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(labelSize, labelSize);
            label.setLayoutParams(labelParams);
            labelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            label.setX(0.0f);
            label.setY(labelTop);
            label.setBackgroundColor(Color.TRANSPARENT);
            Launcher.viewUpdater.registerChild(label);
            frame.addView(label);

            // Arc indicator at the bottom
            int indicatorHeight = Launcher.instance.screenWidth / 8 + Launcher.instance.unitSize;
            int indicatorWidth = indicatorHeight * 2;
            String indicatorColor = Launcher.instance.getThemeColor();
            app.clock.ArcIndicatorView indicator = new app.clock.ArcIndicatorView(context);
            indicator.colorHex = "";
            indicator.attached = false;
            if (indicatorWidth != 0 || indicatorHeight != 0) {
                indicator.colorHex = indicatorColor;
                int arcInset = indicatorWidth / 8;
                indicator.strokeWidth = arcInset / 5;
                indicator.arcBounds = new RectF();
                indicator.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                int centerX = indicatorWidth / 2;
                int radius = centerX - arcInset / 2;
                // The arc's circle is centered on the middle of the view's bottom edge. In the
                // example above: inset 41, stroke 8, center 165, radius 145, bounds (20, 20, 310,
                // 310), so only the upper half falls inside the view.
                indicator.arcBounds = new RectF(centerX - radius, indicatorHeight - radius,
                        centerX + radius, indicatorHeight + radius);
            }
            int indicatorSize = Launcher.instance.screenWidth / 8 + Launcher.instance.unitSize;
            RelativeLayout.LayoutParams indicatorParams = new RelativeLayout.LayoutParams(
                    indicatorSize * 2, indicatorSize);
            indicator.setLayoutParams(indicatorParams);
            indicatorParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            float frameSpan = Launcher.instance.screenWidth;
            // Subtracting the indicator's height from the screen's midpoint centers a view twice
            // that wide; for example, 540 − 165 = 375.
            indicator.setX(frameSpan / 2.0f - (frameSpan / 8.0f + Launcher.instance.unitSize));
            indicator.setBackgroundColor(Color.TRANSPARENT);
            page.addView(indicator);
            // The indicator goes on the page rather than in the frame, so it is positioned
            // relative to the page.
            Launcher.viewUpdater.register(indicator);

            // Reload, settings and home buttons
            int pageWidth = Launcher.instance.screenWidth;
            int pageHeight = Launcher.instance.screenHeight;
            RelativeLayout reloadHolder = new RelativeLayout(context);
            int buttonWidth = pageWidth / 8;
            int buttonHeight = pageHeight / 16;
            RelativeLayout.LayoutParams reloadHolderParams = new RelativeLayout.LayoutParams(
                    buttonWidth, buttonHeight);
            reloadHolder.setLayoutParams(reloadHolderParams);
            reloadHolderParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            float holderSpan = pageWidth;
            // The holder is one eighth of the page wide and is centered by subtracting half its
            // width from the midpoint; for example, 540 − 67.5 = 472.5. It is pinned to the bottom
            // of the page.
            reloadHolder.setX(holderSpan / 2.0f - holderSpan / 8.0f / 2.0f);
            page.addView(reloadHolder);

            ImageView reloadButton = new ImageView(context);
            reloadButton.setLayoutParams(new RelativeLayout.LayoutParams(buttonWidth, buttonHeight));
            reloadButton.setBackgroundColor(Color.TRANSPARENT);
            int reloadPadding = Launcher.instance.unitSize / 6;
            reloadButton.setColorFilter(Color.WHITE);
            reloadButton.setPadding(reloadPadding, reloadPadding, reloadPadding, reloadPadding);
            reloadButton.setImageResource(R.drawable.ic_reload);
            reloadHolder.addView(reloadButton);
            // The three buttons share one ClickListener type built with the theme builder; codes
            // 6, 7 and 8 mark reload, settings and home.
            reloadButton.setOnClickListener(new launcher.widget.ClickListener(builder, 6));

            ImageView settingsButton = new ImageView(context);
            settingsButton.setLayoutParams(new RelativeLayout.LayoutParams(buttonWidth, buttonHeight));
            settingsButton.setBackgroundColor(Color.TRANSPARENT);
            // Settings sits at the top-left of the frame, and home at the top-right, at pageWidth
            // − buttonWidth.
            settingsButton.setX(0.0f);
            settingsButton.setY(0.0f);
            int settingsPadding = Launcher.instance.unitSize;
            settingsButton.setPadding(settingsPadding, settingsPadding, settingsPadding, settingsPadding);
            settingsButton.setImageResource(R.drawable.settings);
            frame.addView(settingsButton);
            settingsButton.setOnClickListener(new launcher.widget.ClickListener(builder, 7));

            ImageView homeButton = new ImageView(context);
            homeButton.setLayoutParams(new RelativeLayout.LayoutParams(buttonWidth, buttonHeight));
            homeButton.setBackgroundColor(Color.TRANSPARENT);
            homeButton.setX(pageWidth - buttonWidth);
            homeButton.setY(0.0f);
            int homePadding = Launcher.instance.unitSize / 2;
            homeButton.setPadding(homePadding, homePadding, homePadding, homePadding);
            homeButton.setImageResource(R.drawable.home);
            frame.addView(homeButton);
            homeButton.setOnClickListener(new launcher.widget.ClickListener(builder, 8));
            return page;
        }

        // The blank page index gets a transparent, full-size empty page.
        if (builder.blankPage == index) {
            Context context = builder.context;
            RelativeLayout page = new RelativeLayout(context);
            RelativeLayout.LayoutParams pageParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            page.setLayoutParams(pageParams);
            pageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            page.setBackgroundColor(Color.TRANSPARENT);
            return page;
        }
        if (builder.nullPage == index) {
            return null;
        }
        // Any other index gets a white RelativeLayout with no layout params of its own.
        RelativeLayout fallback = new RelativeLayout(Launcher.instance);
        fallback.setBackgroundColor(Color.WHITE);
        return fallback;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        switch (pageType) {
            case 0: {
                Launcher launcher = (Launcher) owner;
                RelativeLayout page = (RelativeLayout) launcher.pageViews.get(position);
                container.addView(page);

                // Each time the home page is instantiated it gets a new DockTouchListener built
                // from this adapter, replacing any earlier touch listener on that view.
                page.setOnTouchListener(
                        new DockTouchListener(this, Launcher.instance, 1));
                return page;
            }
            case 1: {
                p6.HomePagerState homeState = (p6.HomePagerState) owner;
                RelativeLayout page = (RelativeLayout) homeState.pages.get(position);
                container.addView(page);
                return page;
            }
            case 2: {
                // Types 2 and 5 read the static SharedPages list that the pageType 5 constructor
                // fills.
                View pageView = (View) c6.SharedPages.pages.get(position);
                container.addView(pageView);
                return pageView;
            }
            case 3: {
                s6.AppListState appListState = (s6.AppListState) owner;
                RelativeLayout page = (RelativeLayout) appListState.pages.get(position);
                container.addView(page);
                return page;
            }
            case 4: {
                p6.HomePagerState homeState = (p6.HomePagerState) owner;
                RelativeLayout page = (RelativeLayout) homeState.pages.get(position);
                container.addView(page);
                return page;
            }
            case 5: {
                View pageView = (View) c6.SharedPages.pages.get(position);
                container.addView(pageView);
                return pageView;
            }
            default: {
                // The default branch also serves pageType 6, whose constructor fills
                // appListState.pages.
                s6.AppListState appListState = (s6.AppListState) owner;
                RelativeLayout page = (RelativeLayout) appListState.pages.get(position);
                container.addView(page);
                return page;
            }
        }
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        switch (pageType) {
            case 0:
                container.removeView((View) object);
                break;
            case 1:
                container.removeView((View) object);
                break;
            case 2:
                container.removeView((View) object);
                break;
            case 3:
                container.removeView((View) object);
                break;
            case 4:
                container.removeView((View) object);
                break;
            case 5:
                container.removeView((View) object);
                break;
            default:
                container.removeView((View) object);
                break;
        }
    }

    @Override
    public final int getCount() {
        switch (pageType) {
            case 0:
                return ((Launcher) owner).themeBuilder.pageCount;
            default:
                return 2;
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        switch (pageType) {
            case 0:
                return view == object;
            case 1:
                return view == object;
            case 2:
                return view == object;
            case 3:
                return view == object;
            case 4:
                return view == object;
            case 5:
                return view == object;
            default:
                return view == object;
        }
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
    }
}
