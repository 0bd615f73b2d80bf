package com.belvabex.gvp;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int fastScrollEnabled = 2130969000;
        public static final int fastScrollHorizontalThumbDrawable = 2130969001;
        public static final int fastScrollHorizontalTrackDrawable = 2130969002;
        public static final int fastScrollVerticalThumbDrawable = 2130969003;
        public static final int fastScrollVerticalTrackDrawable = 2130969004;
        public static final int horizontal_spacing = 2130969085;
        public static final int layoutManager = 2130969168;
        public static final int num_columns = 2130969378;
        public static final int page_size = 2130969399;
        public static final int reverseLayout = 2130969496;
        public static final int scroll_bar_enable = 2130969512;
        public static final int spanCount = 2130969566;
        public static final int stackFromEnd = 2130969638;
        public static final int vertical_spacing = 2130969828;

        private attr() {}
    }

    public static final class dimen {
        public static final int fastscroll_default_thickness = 2131165364;
        public static final int fastscroll_margin = 2131165365;
        public static final int fastscroll_minimum_range = 2131165366;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165374;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165375;
        public static final int item_touch_helper_swipe_escape_velocity = 2131165376;

        private dimen() {}
    }

    public static final class id {
        public static final int item_touch_helper_previous_elevation = 2131296829;
        public static final int rv_rvg_pager = 2131297269;

        private id() {}
    }

    public static final class layout {
        public static final int widget_recycler_view_pager = 2131493328;

        private layout() {}
    }

    public static final class styleable {
        public static final int[] GridViewPager = new int[]{
                2130969085,
                2130969378,
                2130969399,
                2130969512,
                2130969828
        };
        public static final int GridViewPager_horizontal_spacing = 0;
        public static final int GridViewPager_num_columns = 1;
        public static final int GridViewPager_page_size = 2;
        public static final int GridViewPager_scroll_bar_enable = 3;
        public static final int GridViewPager_vertical_spacing = 4;
        public static final int[] RecyclerView = new int[]{
                16842948,
                16842987,
                16842993,
                2130969000,
                2130969001,
                2130969002,
                2130969003,
                2130969004,
                2130969168,
                2130969496,
                2130969566,
                2130969638
        };
        public static final int RecyclerView_android_clipToPadding = 1;
        public static final int RecyclerView_android_descendantFocusability = 2;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 3;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static final int RecyclerView_layoutManager = 8;
        public static final int RecyclerView_reverseLayout = 9;
        public static final int RecyclerView_spanCount = 10;
        public static final int RecyclerView_stackFromEnd = 11;

        private styleable() {}
    }
}
