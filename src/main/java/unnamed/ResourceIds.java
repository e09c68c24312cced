/*
 * Groups integer resource identifiers into attribute ids, styleable tables and view ids, all
 * compile-time constants. In StyleableIds each int array pairs with index constants named
 * Array_attr, whose value is a position in that array. The array entries beginning with 0x7f
 * repeat AttrIds values, so the two classes must stay in step.
 */
package unnamed;

public final class ResourceIds
{
    /**
     * Attribute identifiers; the fontProvider ones are consecutive, from fontProviderAuthority
     * 0x7f0300fc to fontProviderQuery 0x7f030101, and together make up StyleableIds.FontFamily.
     */
    public final static class AttrIds
    {
        public final static int alpha = 0x7f03002a;

        public final static int font = 0x7f0300fa;

        public final static int fontProviderAuthority = 0x7f0300fc;

        public final static int fontProviderCerts = 0x7f0300fd;

        public final static int fontProviderFetchStrategy = 0x7f0300fe;

        public final static int fontProviderFetchTimeout = 0x7f0300ff;

        public final static int fontProviderPackage = 0x7f030100;

        public final static int fontProviderQuery = 0x7f030101;

        public final static int fontStyle = 0x7f030102;

        public final static int fontVariationSettings = 0x7f030103;

        public final static int fontWeight = 0x7f030104;

        public final static int ttcIndex = 0x7f03023f;

    }


    /**
     * Each array lists its ids in ascending order, and an index constant is only meaningful
     * against its own array: reordering or inserting entries shifts every later index.
     */
    public final static class StyleableIds
    {
        public final static int ColorStateListItem_alpha = 2;

        public final static int ColorStateListItem_android_alpha = 1;

        public final static int ColorStateListItem_android_color = 0;

        /**
         * Index i here matches FontFamily_* constant i; for example
         * FontFamily_fontProviderFetchTimeout is 3, and element 3 is 0x7f0300ff, which is
         * AttrIds.fontProviderFetchTimeout.
         */
        public final static int[] FontFamily =
        { 0x7f0300fc, 0x7f0300fd, 0x7f0300fe, 0x7f0300ff, 0x7f030100, 0x7f030101 };

        /**
         * Indices 0 to 4 address the five 0x0101 entries of FontFamilyFont and 5 to 9 its app
         * entries; for example FontFamilyFont_ttcIndex 9 selects 0x7f03023f, which is
         * AttrIds.ttcIndex.
         */
        public final static int FontFamilyFont_android_font = 0;

        public final static int FontFamilyFont_android_fontStyle = 2;

        public final static int FontFamilyFont_android_fontVariationSettings = 4;

        public final static int FontFamilyFont_android_fontWeight = 1;

        public final static int FontFamilyFont_android_ttcIndex = 3;

        public final static int FontFamilyFont_font = 5;

        public final static int FontFamilyFont_fontStyle = 6;

        public final static int FontFamilyFont_fontVariationSettings = 7;

        public final static int FontFamilyFont_fontWeight = 8;

        public final static int FontFamilyFont_ttcIndex = 9;

        public final static int[] FontFamilyFont =
        { 0x01010532, 0x01010533, 0x0101053f, 0x0101056f,
                0x01010570, 0x7f0300fa, 0x7f030102, 0x7f030103, 0x7f030104, 0x7f03023f };

        public final static int FontFamily_fontProviderAuthority = 0;

        public final static int FontFamily_fontProviderCerts = 1;

        public final static int FontFamily_fontProviderFetchStrategy = 2;

        public final static int FontFamily_fontProviderFetchTimeout = 3;

        public final static int FontFamily_fontProviderPackage = 4;

        public final static int FontFamily_fontProviderQuery = 5;

        /**
         * GradientColorItem_android_color and ColorStateListItem_android_color are both 0, and
         * both arrays begin with 0x010101a5, so the two tables share that first id.
         */
        public final static int GradientColorItem_android_color = 0;

        public final static int GradientColorItem_android_offset = 1;

        /**
         * GradientColor indices run from 0 to 11, one per entry of its twelve-element array, with
         * endY at 11 as the last.
         */
        public final static int GradientColor_android_centerColor = 7;

        public final static int GradientColor_android_centerX = 3;

        public final static int GradientColor_android_centerY = 4;

        public final static int GradientColor_android_endColor = 1;

        public final static int GradientColor_android_endX = 10;

        public final static int GradientColor_android_endY = 11;

        public final static int GradientColor_android_gradientRadius = 5;

        public final static int GradientColor_android_startColor = 0;

        public final static int GradientColor_android_startX = 8;

        public final static int GradientColor_android_startY = 9;

        public final static int GradientColor_android_tileMode = 6;

        public final static int GradientColor_android_type = 2;

        public final static int[] GradientColorItem =
        { 0x010101a5, 0x01010514 };

        public final static int[] GradientColor =
        { 0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2,
                0x010101a3, 0x010101a4, 0x01010201,
                0x0101020b, 0x01010510, 0x01010511, 0x01010512,
                0x01010513 };

        /**
         * ColorStateListItem_alpha 2 picks 0x7f03002a, the same value as AttrIds.alpha, while
         * index 1 is the android_alpha entry 0x0101031f.
         */
        public final static int[] ColorStateListItem =
        { 0x010101a5, 0x0101031f, 0x7f03002a };

    }


    /**
     * View identifiers; every value in this class is distinct, and the values increase in
     * declaration order.
     */
    public final static class ViewIds
    {
        public final static int action_container = 0x7f080017;

        public final static int action_divider = 0x7f080019;

        public final static int action_image = 0x7f08001a;

        public final static int action_text = 0x7f080020;

        public final static int actions = 0x7f080021;

        public final static int async = 0x7f080030;

        public final static int blocking = 0x7f080037;

        public final static int chronometer = 0x7f080044;

        public final static int forever = 0x7f08007f;

        public final static int icon = 0x7f080086;

        public final static int icon_group = 0x7f080087;

        public final static int info = 0x7f08008b;

        public final static int italic = 0x7f08008e;

        public final static int line1 = 0x7f0800a4;

        public final static int line3 = 0x7f0800a5;

        public final static int normal = 0x7f0800ed;

        public final static int notification_background = 0x7f0800f3;

        public final static int notification_main_column = 0x7f0800f4;

        public final static int notification_main_column_container = 0x7f0800f5;

        public final static int right_icon = 0x7f080129;

        public final static int right_side = 0x7f08012a;

        public final static int tag_transition_group = 0x7f080165;

        public final static int tag_unhandled_key_event_manager = 0x7f080166;

        public final static int tag_unhandled_key_listeners = 0x7f080167;

        public final static int text = 0x7f080168;

        public final static int text2 = 0x7f080169;

        public final static int time = 0x7f080172;

        public final static int title = 0x7f080173;

    }

}
