/*
 * Runs one fixed sequence of bitwise AND, AND-NOT, OR, XOR and NOT steps over the numbered lanes
 * of a shared CipherState, so each bit position of the lanes is computed on its own, in parallel
 * with the others. The lanes must be integral values, since ~ is applied to them. Input comes only
 * from lane values set before the call, and output is left in lanes for whatever reads the state
 * next. Most lanes serve in turn as inputs, scratch temporaries and accumulators, so each step
 * depends on what earlier steps wrote and the order cannot change. Lines of the form x = t ^ x
 * fold a computed term into an existing lane value.
 */
package unnamed;

/**
 * Adapts the shared CipherState to the BlockTransform interface and has no state of its own beyond
 * that reference, so several instances built on one CipherState all see each other's lane changes.
 */
final class BitsliceRound implements BlockTransform {

    /**
     * The only data this round works on; it is shared with the caller, and transform changes its
     * lanes in place.
     */
    private final CipherState state;

    /**
     * Stores the given state as is, with no copy or check; a null state makes the first lane
     * access in transform throw NullPointerException.
     */
    BitsliceRound(CipherState state) {
        this.state = state;
    }

    /**
     * Each call changes the shared lanes once. Some lanes, such as lane26, lane33, lane2, lane4,
     * lane12, lane121, lane140 and lane187, are only ever read here, so they must hold their
     * values before the call.
     */
    @Override
    public final void transform(byte[] input, byte[] output) {
        // Works only on the bitsliced lanes of the shared state; the byte arrays are not touched.
        state.lane1 = state.lane26 & state.lane66;
        // With the AND above and the next two steps, lane1 becomes ((lane26 & lane66) ^ lane139 |
        // lane42) & ~lane124; it is kept aside and is combined with lane144 only after lane144 has
        // been updated.
        state.lane1 = state.lane139 ^ state.lane1;
        state.lane1 = state.lane1 | state.lane42;
        // AND-NOT clears every bit that is set in lane124: if lane1 is binary 1100 and lane124 is
        // 1010, the result is 0100.
        state.lane1 = state.lane1 & ~state.lane124;
        // lane177 is scratch here and its incoming value is never read; the term lane50 ^ (lane26
        // & ~lane4) is folded into lane144, which is then XORed into lane1.
        state.lane177 = state.lane26 & ~state.lane4;
        state.lane177 = state.lane50 ^ state.lane177;
        state.lane144 = state.lane177 ^ state.lane144;
        state.lane1 = state.lane144 ^ state.lane1;
        // Reads the incoming lane181 before overwriting it, so lane181 becomes lane184 ^ (lane26 &
        // ~lane181); that value is folded into lane138 and then into lane174.
        state.lane181 = state.lane26 & ~state.lane181;
        state.lane181 = state.lane184 ^ state.lane181;
        state.lane138 = state.lane181 ^ state.lane138;
        state.lane174 = state.lane138 ^ state.lane174;
        // lane138 can be reused here only because the line above has already XORed its accumulated
        // value into lane174; moving this line up would lose that term.
        state.lane138 = state.lane26 & ~state.lane4;
        state.lane138 = state.lane66 ^ state.lane138;
        state.lane100 = state.lane138 ^ state.lane100;
        state.lane148 = state.lane100 ^ state.lane148;
        // lane100 and lane44 are folded into lane64 the same way; both are overwritten again
        // further down, so only lane64 keeps this result.
        state.lane100 = state.lane26 & ~state.lane50;
        state.lane44 = state.lane100 ^ state.lane44;
        state.lane64 = state.lane44 ^ state.lane64;
        // Last read of the incoming lane139. Masked by lane26 and XORed with lane180, it is folded
        // into lane168 and then reused for the lane42-masked term with lane71.
        state.lane139 = state.lane26 & state.lane139;
        state.lane139 = state.lane180 ^ state.lane139;
        state.lane168 = state.lane139 ^ state.lane168;
        // lane139 ends as lane71 ^ (lane42 & t), where t is the lane180-based value just folded
        // into lane168; it stays as is until it is masked with lane34 and combined with lane1.
        state.lane139 = state.lane42 & state.lane139;
        state.lane139 = state.lane71 ^ state.lane139;
        // lane42 & ~(lane186 ^ lane26) keeps the bits of lane42 where lane186 and lane26 agree:
        // with lane186 = 0110, lane26 = 0101 and lane42 = 1111 the XOR is 0011 and the result is
        // 1100.
        state.lane186 = state.lane186 ^ state.lane26;
        state.lane186 = state.lane42 & ~state.lane186;
        state.lane186 = state.lane127 ^ state.lane186;
        // lane168 must already hold the term folded in from the lane139 step, which is why this
        // block comes after it.
        state.lane186 = state.lane124 | state.lane186;
        state.lane186 = state.lane168 ^ state.lane186;
        // A chain of four XORs leaves lane5 holding the XOR of the incoming lane122, lane128,
        // lane101, lane82 and lane5; lane128, lane101 and lane82 hold only partial sums and are
        // reused as scratch at once.
        state.lane128 = state.lane122 ^ state.lane128;
        state.lane101 = state.lane128 ^ state.lane101;
        state.lane82 = state.lane101 ^ state.lane82;
        state.lane5 = state.lane82 ^ state.lane5;
        // From here on, lane82, lane101, lane128 and lane122 are temporaries built from lane5,
        // lane21, lane37 and lane29; lane21 and lane37 still hold their incoming values.
        state.lane82 = state.lane21 | state.lane5;
        state.lane101 = state.lane37 | state.lane82;
        state.lane128 = state.lane82 & ~state.lane21;
        state.lane82 = state.lane82 & ~state.lane37;
        state.lane82 = state.lane5 ^ state.lane82;
        // lane122 is overwritten only now, after the XOR chain above has used its incoming value.
        state.lane122 = state.lane5 & state.lane21;
        state.lane168 = state.lane37 | state.lane122;
        state.lane168 = state.lane128 ^ state.lane168;
        state.lane165 = state.lane168 ^ state.lane165;
        // (lane37 | lane122) ^ lane122 equals lane37 & ~lane122: with lane37 = 1100 and lane122 =
        // 1010 the OR is 1110 and the XOR gives 0100.
        state.lane128 = state.lane37 | state.lane122;
        state.lane128 = state.lane122 ^ state.lane128;
        state.lane127 = state.lane122 & ~state.lane37;
        state.lane71 = state.lane37 | state.lane122;
        state.lane71 = state.lane29 & state.lane71;
        // (lane122 & ~lane37) ^ lane122 equals lane122 & lane37, so lane180 ends as lane29 &
        // ~(lane122 & lane37), where lane122 is lane5 & lane21 at this point.
        state.lane180 = state.lane122 & ~state.lane37;
        state.lane180 = state.lane122 ^ state.lane180;
        state.lane180 = state.lane29 & ~state.lane180;
        // lane122 now becomes lane154 & ~lane5; its lane5 & lane21 meaning lives on only through
        // lane168, lane128, lane127, lane71 and lane180, which were computed above.
        state.lane122 = state.lane154 & ~state.lane5;
        state.lane49 = state.lane122 ^ state.lane49;
        state.lane49 = state.lane121 | state.lane49;
        // (lane33 & ~lane122) ^ lane122 equals lane33 | lane122: with lane33 = 1100 and lane122 =
        // 1010 the AND-NOT gives 0100 and the XOR gives 1110.
        state.lane44 = state.lane33 & ~state.lane122;
        state.lane44 = state.lane122 ^ state.lane44;
        state.lane44 = state.lane44 & ~state.lane121;
        state.lane100 = state.lane33 & ~state.lane122;
        state.lane100 = state.lane5 ^ state.lane100;
        state.lane49 = state.lane100 ^ state.lane49;
        // lane100 is set to lane33 & ~lane122 again, after its previous value was folded into
        // lane49; this copy waits until lane91 is XORed into it.
        state.lane100 = state.lane33 & ~state.lane122;
        state.lane138 = state.lane5 | state.lane122;
        state.lane66 = state.lane138 & ~state.lane121;
        state.lane28 = state.lane138 ^ state.lane28;
        // Reads lane138, which holds lane5 | lane122, before the next line narrows it to lane33 &
        // lane138.
        state.lane181 = state.lane138 ^ state.lane33;
        state.lane138 = state.lane33 & state.lane138;
        state.lane138 = state.lane122 ^ state.lane138;
        state.lane184 = state.lane138 & ~state.lane121;
        // lane144 now holds lane33 & ~lane5; its earlier value has already been folded into lane1.
        state.lane144 = state.lane33 & ~state.lane5;
        state.lane177 = state.lane121 | state.lane144;
        state.lane177 = state.lane181 ^ state.lane177;
        state.lane177 = state.lane51 | state.lane177;
        // lane181 = lane5 ^ lane21 is the shared input for the group of terms below that are
        // masked with lane37, lane29 and lane84.
        state.lane181 = state.lane5 ^ state.lane21;
        state.lane52 = state.lane181 & ~state.lane37;
        state.lane52 = state.lane5 ^ state.lane52;
        state.lane166 = state.lane29 & ~state.lane181;
        state.lane166 = state.lane82 ^ state.lane166;
        // lane84 still holds its incoming value here; it is updated only after lane6 is computed,
        // so every lane84 mask in this group uses the old value.
        state.lane166 = state.lane84 & ~state.lane166;
        state.lane101 = state.lane181 ^ state.lane101;
        state.lane101 = state.lane29 & ~state.lane101;
        state.lane101 = state.lane52 ^ state.lane101;
        state.lane52 = state.lane181 & ~state.lane37;
        state.lane52 = state.lane21 ^ state.lane52;
        state.lane82 = state.lane29 & ~state.lane52;
        state.lane82 = state.lane5 ^ state.lane82;
        state.lane82 = state.lane84 & state.lane82;
        state.lane82 = state.lane165 ^ state.lane82;
        state.lane52 = state.lane29 & ~state.lane52;
        state.lane52 = state.lane128 ^ state.lane52;
        state.lane52 = state.lane84 & ~state.lane52;
        state.lane128 = state.lane29 & ~state.lane181;
        state.lane128 = state.lane168 ^ state.lane128;
        state.lane128 = state.lane84 & state.lane128;
        state.lane128 = state.lane101 ^ state.lane128;
        // lane101 must read lane128 before the next line replaces lane128 with lane128 & lane121.
        state.lane101 = state.lane121 | state.lane128;
        state.lane128 = state.lane128 & state.lane121;
        state.lane127 = state.lane181 ^ state.lane127;
        state.lane180 = state.lane127 ^ state.lane180;
        state.lane166 = state.lane180 ^ state.lane166;
        // lane166 and lane82 are combined against lane121 twice, once with OR and once with AND;
        // the OR result is folded into lane108 and the AND result into lane164.
        state.lane180 = state.lane121 | state.lane166;
        state.lane180 = state.lane82 ^ state.lane180;
        state.lane108 = state.lane180 ^ state.lane108;
        // lane180 stores lane93 ^ lane108 using the lane108 just updated, and nothing writes
        // lane180 again until it is read far below with the lane99 terms.
        state.lane180 = state.lane93 ^ state.lane108;
        state.lane166 = state.lane121 & state.lane166;
        state.lane166 = state.lane82 ^ state.lane166;
        state.lane164 = state.lane166 ^ state.lane164;
        // Uses lane164 right after its update; lane119 and lane131 are read in their incoming
        // form, and the result is folded into lane41.
        state.lane119 = state.lane164 & state.lane119;
        state.lane119 = state.lane131 ^ state.lane119;
        state.lane41 = state.lane119 ^ state.lane41;
        state.lane119 = state.lane164 ^ state.lane38;
        state.lane131 = state.lane38 & state.lane164;
        // Reads the incoming lane6 to form lane173 ^ (lane164 & ~lane6) and folds it into lane84,
        // which is updated only here, after every earlier read of its incoming value.
        state.lane6 = state.lane164 & ~state.lane6;
        state.lane6 = state.lane173 ^ state.lane6;
        state.lane84 = state.lane6 ^ state.lane84;
        // lane6 and lane173 both become lane38 & ~lane164; the incoming lane173 was used two lines
        // up, before this overwrite.
        state.lane6 = state.lane38 & ~state.lane164;
        state.lane173 = state.lane38 & ~state.lane164;
        // Same pattern as lane6: lane172 ^ (lane164 & ~lane58), using the incoming lane58, is
        // folded into lane31.
        state.lane58 = state.lane164 & ~state.lane58;
        state.lane58 = state.lane172 ^ state.lane58;
        state.lane31 = state.lane58 ^ state.lane31;
        state.lane58 = state.lane38 & state.lane164;
        // lane83 becomes ((lane83 & ~lane164) ^ lane172) ^ lane154, with lane172 and lane154 still
        // holding their incoming values.
        state.lane83 = state.lane83 & ~state.lane164;
        state.lane83 = state.lane172 ^ state.lane83;
        state.lane83 = state.lane83 ^ state.lane154;
        // lane127, which holds (lane5 ^ lane21) ^ (lane122 & ~lane37), is combined with lane71 and
        // lane52 into lane101 and folded into lane34; the new lane34 is the mask for the next
        // folds.
        state.lane71 = state.lane127 ^ state.lane71;
        state.lane52 = state.lane71 ^ state.lane52;
        state.lane101 = state.lane52 ^ state.lane101;
        state.lane34 = state.lane101 ^ state.lane34;
        // Each group masks an earlier accumulator with the new lane34 and folds it into another
        // lane: lane148 through lane68 into lane161, lane174 through lane186 into lane7, and
        // lane64 through lane74 into lane47.
        state.lane148 = state.lane34 & state.lane148;
        state.lane148 = state.lane68 ^ state.lane148;
        state.lane161 = state.lane148 ^ state.lane161;
        state.lane174 = state.lane34 & state.lane174;
        state.lane174 = state.lane186 ^ state.lane174;
        state.lane7 = state.lane174 ^ state.lane7;
        state.lane64 = state.lane34 & ~state.lane64;
        state.lane64 = state.lane74 ^ state.lane64;
        state.lane47 = state.lane64 ^ state.lane47;
        // lane64, lane74, lane174 and lane186 all start as lane47 & lane31; each copy is changed
        // differently later, so they cannot share one lane.
        state.lane64 = state.lane47 & state.lane31;
        state.lane74 = state.lane47 & state.lane31;
        state.lane174 = state.lane47 & state.lane31;
        state.lane186 = state.lane47 & state.lane31;
        // This is where the lane1 value built at the start is finally used: lane139 is masked by
        // lane34, XORed with lane1 and folded into lane21.
        state.lane139 = state.lane34 & ~state.lane139;
        state.lane139 = state.lane1 ^ state.lane139;
        state.lane21 = state.lane139 ^ state.lane21;
        // lane139 now holds lane84 | lane21, both already updated, and keeps that until lane5 &
        // lane21 is XORed into it much later.
        state.lane139 = state.lane84 | state.lane21;
        // Final fold into lane149, which then selects between pairs of lanes in the block that
        // follows.
        state.lane128 = state.lane52 ^ state.lane128;
        state.lane149 = state.lane128 ^ state.lane149;
        // Pattern used below: (x & lane149) ^ y. Where a bit of lane149 is 0 the result bit is y,
        // and where it is 1 it is x ^ y. With lane149 = 0011, x = 0101 and y = 1000 this gives
        // 0001 ^ 1000 = 1001.
        state.lane114 = state.lane114 & state.lane149;
        state.lane114 = state.lane171 ^ state.lane114;
        state.lane60 = state.lane60 & state.lane149;
        state.lane60 = state.lane97 ^ state.lane60;
        // & ~lane2 clears the bits set in lane2 and | lane2 forces them on, so lane2 decides bit
        // by bit which of the two lane149 terms survives in the sum.
        state.lane60 = state.lane60 & ~state.lane2;
        state.lane60 = state.lane114 ^ state.lane60;
        state.lane114 = state.lane149 & ~state.lane81;
        state.lane114 = state.lane175 ^ state.lane114;
        state.lane114 = state.lane114 | state.lane2;
        state.lane175 = state.lane149 & ~state.lane142;
        state.lane175 = state.lane19 ^ state.lane175;
        state.lane175 = state.lane175 | state.lane2;
        state.lane94 = state.lane149 & ~state.lane94;
        state.lane94 = state.lane142 ^ state.lane94;
        state.lane94 = state.lane2 & state.lane94;
        state.lane56 = state.lane56 & state.lane149;
        state.lane56 = state.lane40 ^ state.lane56;
        // The first term of this block read lane171 in its incoming form; lane171 is replaced only
        // now, so that term must stay above this line.
        state.lane171 = state.lane149 | state.lane171;
        state.lane171 = state.lane81 ^ state.lane171;
        state.lane114 = state.lane171 ^ state.lane114;
        state.lane94 = state.lane171 ^ state.lane94;
        // lane102 and, a little further down, lane19 have lane149 XORed in place, and their
        // incoming values are lost from then on.
        state.lane102 = state.lane102 ^ state.lane149;
        state.lane175 = state.lane102 ^ state.lane175;
        state.lane167 = state.lane149 & state.lane167;
        state.lane167 = state.lane97 ^ state.lane167;
        state.lane167 = state.lane167 | state.lane2;
        state.lane167 = state.lane56 ^ state.lane167;
        state.lane56 = state.lane19 & ~state.lane149;
        state.lane56 = state.lane2 | state.lane56;
        state.lane97 = state.lane149 & ~state.lane97;
        state.lane97 = state.lane95 ^ state.lane97;
        state.lane56 = state.lane97 ^ state.lane56;
        state.lane97 = state.lane149 & ~state.lane24;
        state.lane97 = state.lane72 ^ state.lane97;
        state.lane97 = state.lane97 & ~state.lane2;
        state.lane19 = state.lane19 ^ state.lane149;
        state.lane97 = state.lane19 ^ state.lane97;
        state.lane136 = state.lane149 & ~state.lane136;
        state.lane136 = state.lane158 ^ state.lane136;
        state.lane136 = state.lane2 | state.lane136;
        state.lane183 = state.lane149 & state.lane183;
        state.lane183 = state.lane185 ^ state.lane183;
        state.lane136 = state.lane183 ^ state.lane136;
        // lane183 and lane185 both start as lane33 & ~lane5; lane183 waits until lane91 is XORed
        // into it, while lane185 is refined straight away.
        state.lane183 = state.lane33 & ~state.lane5;
        state.lane185 = state.lane33 & ~state.lane5;
        state.lane185 = state.lane122 ^ state.lane185;
        state.lane185 = state.lane185 & ~state.lane121;
        // lane158 = lane154 | lane5 feeds three copies of lane33 & ~lane158, held in lane19,
        // lane72 and lane122, and each copy is then combined differently.
        state.lane158 = state.lane154 | state.lane5;
        state.lane19 = state.lane33 & ~state.lane158;
        state.lane72 = state.lane33 & ~state.lane158;
        state.lane72 = state.lane122 ^ state.lane72;
        // (lane33 & ~lane158) ^ lane158 equals lane33 | lane158.
        state.lane122 = state.lane33 & ~state.lane158;
        state.lane122 = state.lane158 ^ state.lane122;
        // lane158 is replaced by lane154 & lane5 only after the OR form has been used, and it
        // keeps this value until it is combined with lane33 & lane91.
        state.lane158 = state.lane154 & state.lane5;
        // lane95 = lane5 & ~lane154 is the pivot for the next steps: with lane5 = 1100 and lane154
        // = 1010 it is 0100.
        state.lane95 = state.lane5 & ~state.lane154;
        state.lane185 = state.lane95 ^ state.lane185;
        state.lane185 = state.lane51 | state.lane185;
        state.lane185 = state.lane49 ^ state.lane185;
        // (lane33 & ~lane95) ^ lane95 equals lane33 | lane95.
        state.lane49 = state.lane33 & ~state.lane95;
        state.lane49 = state.lane95 ^ state.lane49;
        state.lane49 = state.lane121 & ~state.lane49;
        state.lane49 = state.lane144 ^ state.lane49;
        state.lane49 = state.lane51 | state.lane49;
        // lane5 & ~lane95 reduces to lane5 & lane154, because lane95 is lane5 & ~lane154; with the
        // numbers above it is 1000.
        state.lane144 = state.lane5 & ~state.lane95;
        state.lane102 = state.lane121 | state.lane144;
        state.lane91 = state.lane144 ^ state.lane91;
        state.lane177 = state.lane91 ^ state.lane177;
        // (lane33 & lane95) ^ lane95 equals lane95 & ~lane33.
        state.lane91 = state.lane33 & state.lane95;
        state.lane91 = state.lane95 ^ state.lane91;
        state.lane171 = state.lane91 & state.lane121;
        state.lane171 = state.lane144 ^ state.lane171;
        state.lane171 = state.lane51 | state.lane171;
        state.lane66 = state.lane91 ^ state.lane66;
        state.lane66 = state.lane51 | state.lane66;
        state.lane144 = state.lane121 | state.lane91;
        state.lane144 = state.lane138 ^ state.lane144;
        state.lane171 = state.lane144 ^ state.lane171;
        state.lane102 = state.lane91 ^ state.lane102;
        state.lane102 = state.lane102 & ~state.lane51;
        // lane91 = lane154 ^ lane5 is not changed again until the final step, and several terms
        // below read it.
        state.lane91 = state.lane154 ^ state.lane5;
        state.lane100 = state.lane91 ^ state.lane100;
        state.lane100 = state.lane100 & ~state.lane121;
        state.lane100 = state.lane122 ^ state.lane100;
        state.lane102 = state.lane100 ^ state.lane102;
        // lane123 & ~lane102 keeps the bits of lane123 where lane102 is 0; lane171 is XORed in
        // before the result is folded into lane135.
        state.lane102 = state.lane123 & ~state.lane102;
        state.lane102 = state.lane171 ^ state.lane102;
        state.lane135 = state.lane102 ^ state.lane135;
        // From here on, the just-updated lane135 drives a new group of temporaries together with
        // lane10, lane26, lane34 and lane105; lane10 still holds its incoming value, which is
        // replaced only near the end.
        state.lane102 = state.lane26 & state.lane135;
        state.lane102 = state.lane102 & ~state.lane34;
        state.lane102 = state.lane105 | state.lane102;
        // lane171 = lane10 ^ lane135 and, a few steps on, lane144 = lane10 & ~lane135 are reused
        // by several terms below; lane144 is overwritten once lane166 has used it.
        state.lane171 = state.lane10 ^ state.lane135;
        state.lane100 = state.lane26 & state.lane171;
        state.lane122 = state.lane171 ^ state.lane26;
        state.lane144 = state.lane10 & ~state.lane135;
        state.lane138 = state.lane26 & state.lane144;
        state.lane138 = state.lane10 ^ state.lane138;
        state.lane81 = state.lane138 | state.lane34;
        state.lane81 = state.lane10 ^ state.lane81;
        state.lane81 = state.lane105 | state.lane81;
        state.lane142 = state.lane26 & state.lane144;
        state.lane128 = state.lane34 & ~state.lane142;
        state.lane128 = state.lane10 ^ state.lane128;
        state.lane52 = state.lane34 & ~state.lane142;
        state.lane52 = state.lane171 ^ state.lane52;
        state.lane142 = state.lane34 & state.lane142;
        state.lane142 = state.lane26 ^ state.lane142;
        state.lane142 = state.lane142 & ~state.lane105;
        state.lane142 = state.lane52 ^ state.lane142;
        state.lane52 = state.lane26 & ~state.lane144;
        state.lane52 = state.lane135 ^ state.lane52;
        // (lane26 & ~lane135) ^ lane135 equals lane26 | lane135; that value is then masked with
        // ~lane34 twice, once into lane148 and once in place.
        state.lane1 = state.lane26 & ~state.lane135;
        state.lane1 = state.lane135 ^ state.lane1;
        state.lane148 = state.lane1 & ~state.lane34;
        state.lane148 = state.lane26 ^ state.lane148;
        state.lane148 = state.lane105 | state.lane148;
        state.lane1 = state.lane1 & ~state.lane34;
        // Uses lane175 and lane94 from the lane149 block and folds the result into lane37; the
        // incoming lane37 is not read again after this.
        state.lane175 = state.lane135 & ~state.lane175;
        state.lane175 = state.lane94 ^ state.lane175;
        state.lane37 = state.lane175 ^ state.lane37;
        // Builds the basic two-input combinations of the updated lane7 and lane37: XOR, AND, OR
        // and both one-sided AND-NOTs. lane68 reduces to lane37 & ~lane7, and lane127 to lane7 &
        // ~lane37, the same value lane172 gets.
        state.lane175 = state.lane7 ^ state.lane37;
        state.lane94 = state.lane7 & state.lane37;
        state.lane68 = state.lane37 & ~state.lane94;
        state.lane101 = state.lane37 & ~state.lane7;
        state.lane71 = state.lane7 | state.lane37;
        state.lane127 = state.lane71 & ~state.lane37;
        state.lane172 = state.lane7 & ~state.lane37;
        // lane167 from the lane149 block is used here and folded into lane89; lane167 is then
        // reused for (lane135 & lane10 & lane26) ^ lane144, masked by lane34.
        state.lane167 = state.lane135 & ~state.lane167;
        state.lane167 = state.lane114 ^ state.lane167;
        state.lane89 = state.lane167 ^ state.lane89;
        state.lane167 = state.lane135 & state.lane10;
        state.lane167 = state.lane26 & state.lane167;
        state.lane167 = state.lane144 ^ state.lane167;
        state.lane167 = state.lane34 & state.lane167;
        // lane114 = lane10 | lane135. The old lane144 is read once more, into lane166, before it
        // is replaced by lane114 ^ lane26.
        state.lane114 = state.lane10 | state.lane135;
        state.lane166 = state.lane26 & ~state.lane114;
        state.lane166 = state.lane144 ^ state.lane166;
        state.lane166 = state.lane166 & ~state.lane34;
        state.lane144 = state.lane114 ^ state.lane26;
        state.lane167 = state.lane144 ^ state.lane167;
        state.lane81 = state.lane167 ^ state.lane81;
        state.lane100 = state.lane114 ^ state.lane100;
        state.lane100 = state.lane100 | state.lane34;
        state.lane100 = state.lane138 ^ state.lane100;
        // lane60 and lane136 from the lane149 block meet lane135 here and are folded into lane67.
        state.lane60 = state.lane135 & ~state.lane60;
        state.lane60 = state.lane136 ^ state.lane60;
        state.lane67 = state.lane60 ^ state.lane67;
        state.lane60 = state.lane26 & ~state.lane135;
        state.lane60 = state.lane34 & ~state.lane60;
        // A longer chain: ((lane26 & lane135) ^ lane171 | lane34) ^ lane10, with the lane105 bits
        // cleared and lane100 XORed in, then kept only where lane2 is set and the chain is 0, and
        // XORed with lane81 before folding into lane134.
        state.lane136 = state.lane26 & state.lane135;
        state.lane136 = state.lane171 ^ state.lane136;
        state.lane136 = state.lane136 | state.lane34;
        state.lane136 = state.lane10 ^ state.lane136;
        state.lane136 = state.lane136 & ~state.lane105;
        state.lane136 = state.lane100 ^ state.lane136;
        state.lane136 = state.lane2 & ~state.lane136;
        state.lane136 = state.lane81 ^ state.lane136;
        state.lane134 = state.lane136 ^ state.lane134;
        state.lane97 = state.lane135 & ~state.lane97;
        state.lane97 = state.lane56 ^ state.lane97;
        state.lane15 = state.lane97 ^ state.lane15;
        // lane97 = lane135 & ~lane10 stays as is until the lane26 and lane34 terms further down.
        // lane56 = lane135 & ~lane97 reduces to lane135 & lane10.
        state.lane97 = state.lane135 & ~state.lane10;
        state.lane56 = state.lane135 & ~state.lane97;
        state.lane56 = state.lane34 & ~state.lane56;
        state.lane56 = state.lane105 | state.lane56;
        state.lane56 = state.lane128 ^ state.lane56;
        state.lane56 = state.lane2 & ~state.lane56;
        state.lane1 = state.lane97 ^ state.lane1;
        state.lane1 = state.lane105 | state.lane1;
        state.lane1 = state.lane166 ^ state.lane1;
        state.lane1 = state.lane2 & state.lane1;
        state.lane1 = state.lane142 ^ state.lane1;
        // lane39 is updated once here and then feeds the dense block that follows, with lane31,
        // lane47, lane89 and lane7; nearly every lane written in that block is scratch.
        state.lane39 = state.lane1 ^ state.lane39;
        // lane1 = lane39 & lane31 is then ANDed with lane47, so lane142 and lane166 both start as
        // the three-way AND of lane47, lane39 and lane31.
        state.lane1 = state.lane39 & state.lane31;
        state.lane142 = state.lane47 & state.lane1;
        state.lane142 = state.lane39 ^ state.lane142;
        state.lane142 = state.lane89 & ~state.lane142;
        state.lane166 = state.lane47 & state.lane1;
        state.lane128 = state.lane47 & ~state.lane39;
        state.lane128 = state.lane31 ^ state.lane128;
        state.lane128 = state.lane128 | state.lane89;
        state.lane136 = state.lane39 & state.lane7;
        state.lane81 = state.lane7 & ~state.lane136;
        // lane186 was set to lane47 & lane31 above; XORing lane39 in gives the lane186 that lane99
        // and lane168 later read.
        state.lane186 = state.lane39 ^ state.lane186;
        state.lane100 = state.lane47 & ~state.lane39;
        state.lane171 = state.lane39 & ~state.lane7;
        // lane167 = lane31 ^ lane39 is a shared input for lane144, lane82, lane181, lane168,
        // lane74 and lane165.
        state.lane167 = state.lane31 ^ state.lane39;
        state.lane144 = state.lane47 & ~state.lane167;
        state.lane144 = state.lane31 ^ state.lane144;
        state.lane144 = state.lane89 & state.lane144;
        state.lane144 = state.lane39 ^ state.lane144;
        state.lane82 = state.lane47 & ~state.lane167;
        state.lane82 = state.lane1 ^ state.lane82;
        state.lane82 = state.lane82 & ~state.lane89;
        state.lane181 = state.lane47 & state.lane167;
        state.lane168 = state.lane47 & state.lane167;
        // lane74 also started as lane47 & lane31, so this is (lane47 & lane31) ^ lane31 ^ lane39
        // before its lane89 bits are cleared.
        state.lane74 = state.lane167 ^ state.lane74;
        state.lane74 = state.lane74 & ~state.lane89;
        state.lane165 = state.lane47 & ~state.lane167;
        state.lane176 = state.lane39 & state.lane15;
        state.lane182 = state.lane31 | state.lane39;
        state.lane100 = state.lane182 ^ state.lane100;
        state.lane111 = state.lane100 | state.lane89;
        state.lane111 = state.lane168 ^ state.lane111;
        state.lane142 = state.lane100 ^ state.lane142;
        // lane182 held lane31 | lane39, which was XORed into lane100 above; it now becomes lane47
        // & ~(lane31 | lane39).
        state.lane182 = state.lane47 & ~state.lane182;
        state.lane182 = state.lane1 ^ state.lane182;
        state.lane74 = state.lane182 ^ state.lane74;
        state.lane182 = state.lane89 & state.lane182;
        // lane1 can be reused since its three-way AND has been used up; it now holds lane7 &
        // ~lane39.
        state.lane1 = state.lane7 & ~state.lane39;
        state.lane100 = state.lane31 & ~state.lane39;
        state.lane181 = state.lane100 ^ state.lane181;
        state.lane128 = state.lane181 ^ state.lane128;
        state.lane181 = state.lane100 | state.lane89;
        state.lane178 = state.lane47 & ~state.lane100;
        state.lane174 = state.lane100 ^ state.lane174;
        state.lane99 = state.lane174 & ~state.lane89;
        state.lane99 = state.lane186 ^ state.lane99;
        state.lane174 = state.lane174 & ~state.lane89;
        state.lane174 = state.lane31 ^ state.lane174;
        // (lane31 & ~lane39) | lane39 equals lane31 | lane39: with lane31 = 1100 and lane39 = 1010
        // this is 0100 | 1010 = 1110.
        state.lane100 = state.lane100 | state.lane39;
        state.lane163 = state.lane47 & state.lane100;
        state.lane163 = state.lane163 & ~state.lane89;
        state.lane165 = state.lane100 ^ state.lane165;
        state.lane165 = state.lane89 & state.lane165;
        state.lane165 = state.lane168 ^ state.lane165;
        state.lane168 = state.lane47 & state.lane100;
        state.lane168 = state.lane100 ^ state.lane168;
        state.lane168 = state.lane168 & ~state.lane89;
        state.lane168 = state.lane186 ^ state.lane168;
        // lane186 = lane39 | lane7, so lane100 = lane186 & ~lane7 on the next line equals lane39 &
        // ~lane7.
        state.lane186 = state.lane39 | state.lane7;
        state.lane100 = state.lane186 & ~state.lane7;
        state.lane113 = state.lane15 | state.lane100;
        // lane155 = lane39 & ~lane31 feeds lane166, lane178, lane64 and their lane89-masked forms,
        // and is then reset to lane39 ^ lane7.
        state.lane155 = state.lane39 & ~state.lane31;
        state.lane166 = state.lane155 ^ state.lane166;
        state.lane182 = state.lane166 ^ state.lane182;
        state.lane166 = state.lane166 & ~state.lane89;
        state.lane166 = state.lane39 ^ state.lane166;
        state.lane178 = state.lane155 ^ state.lane178;
        state.lane181 = state.lane178 ^ state.lane181;
        state.lane178 = state.lane47 & state.lane155;
        state.lane178 = state.lane167 ^ state.lane178;
        state.lane163 = state.lane178 ^ state.lane163;
        state.lane64 = state.lane155 ^ state.lane64;
        state.lane178 = state.lane64 & ~state.lane89;
        state.lane178 = state.lane155 ^ state.lane178;
        state.lane64 = state.lane64 & ~state.lane89;
        state.lane64 = state.lane47 ^ state.lane64;
        state.lane155 = state.lane39 ^ state.lane7;
        // Back to the lane26, lane34 and lane105 group, using lane97 = lane135 & ~lane10, which
        // has not changed since it was set.
        state.lane167 = state.lane26 & state.lane97;
        state.lane60 = state.lane167 ^ state.lane60;
        state.lane60 = state.lane60 & ~state.lane105;
        state.lane167 = state.lane34 & ~state.lane97;
        state.lane167 = state.lane122 ^ state.lane167;
        state.lane60 = state.lane167 ^ state.lane60;
        // lane56 ends as a sum of terms XORed with lane33; afterwards it is read only in
        // combinations with lane51 and lane5.
        state.lane56 = state.lane60 ^ state.lane56;
        state.lane56 = state.lane56 ^ state.lane33;
        // The old lane97 is read for the last time here before it is replaced.
        state.lane97 = state.lane26 & ~state.lane97;
        state.lane97 = state.lane114 ^ state.lane97;
        state.lane114 = state.lane34 & ~state.lane97;
        state.lane114 = state.lane52 ^ state.lane114;
        state.lane148 = state.lane114 ^ state.lane148;
        state.lane148 = state.lane2 & ~state.lane148;
        state.lane97 = state.lane34 & state.lane97;
        state.lane97 = state.lane138 ^ state.lane97;
        state.lane102 = state.lane97 ^ state.lane102;
        state.lane148 = state.lane102 ^ state.lane148;
        // Fold into lane45. lane148 and lane102 both then hold lane7 & lane45 and are refined
        // separately later, and lane127 (lane7 & ~lane37) is masked by the new lane45.
        state.lane45 = state.lane148 ^ state.lane45;
        state.lane148 = state.lane7 & state.lane45;
        state.lane102 = state.lane7 & state.lane45;
        state.lane127 = state.lane45 & ~state.lane127;
        // lane19 and lane183 still hold lane33 & ~lane158 and lane33 & ~lane5; each now has lane91
        // XORed in.
        state.lane19 = state.lane91 ^ state.lane19;
        state.lane184 = state.lane19 ^ state.lane184;
        state.lane183 = state.lane91 ^ state.lane183;
        state.lane44 = state.lane183 ^ state.lane44;
        state.lane49 = state.lane44 ^ state.lane49;
        state.lane44 = state.lane33 & ~state.lane91;
        state.lane44 = state.lane154 ^ state.lane44;
        state.lane44 = state.lane44 & ~state.lane51;
        state.lane44 = state.lane72 ^ state.lane44;
        state.lane44 = state.lane123 & ~state.lane44;
        state.lane44 = state.lane49 ^ state.lane44;
        state.lane20 = state.lane44 ^ state.lane20;
        // (lane4 | lane20) & ~lane4 equals lane20 & ~lane4; lane20 has just been updated, and
        // lane4 is never written by this method.
        state.lane44 = state.lane4 | state.lane20;
        state.lane44 = state.lane44 & ~state.lane4;
        // Four lanes get lane36 | lane44: lane49 has lane4 XORed in at once, while lane72, lane154
        // and lane183 keep the plain OR until later XORs.
        state.lane49 = state.lane36 | state.lane44;
        state.lane49 = state.lane4 ^ state.lane49;
        state.lane72 = state.lane36 | state.lane44;
        state.lane154 = state.lane36 | state.lane44;
        state.lane183 = state.lane36 | state.lane44;
        state.lane19 = state.lane4 & ~state.lane20;
        state.lane19 = state.lane19 & ~state.lane36;
        state.lane19 = state.lane44 ^ state.lane19;
        state.lane19 = state.lane140 & ~state.lane19;
        // lane44 = lane20 & lane4, so lane97 = lane4 & ~lane44 reduces to lane4 & ~lane20.
        state.lane44 = state.lane20 & state.lane4;
        state.lane97 = state.lane4 & ~state.lane44;
        state.lane138 = state.lane36 | state.lane97;
        state.lane138 = state.lane44 ^ state.lane138;
        state.lane44 = state.lane20 & ~state.lane4;
        state.lane72 = state.lane44 ^ state.lane72;
        state.lane72 = state.lane140 & ~state.lane72;
        state.lane114 = state.lane44 & ~state.lane36;
        state.lane114 = state.lane140 & ~state.lane114;
        state.lane44 = state.lane44 & ~state.lane36;
        state.lane44 = state.lane97 ^ state.lane44;
        state.lane72 = state.lane44 ^ state.lane72;
        state.lane114 = state.lane44 ^ state.lane114;
        state.lane44 = state.lane140 & state.lane20;
        // lane97 = lane20 ^ lane4 serves several terms below. lane154, which is still lane36 |
        // (lane20 & ~lane4), is XORed with it before lane44 takes lane140 & lane20 into the sum.
        state.lane97 = state.lane20 ^ state.lane4;
        state.lane154 = state.lane97 ^ state.lane154;
        state.lane44 = state.lane154 ^ state.lane44;
        state.lane154 = state.lane140 & state.lane97;
        state.lane154 = state.lane49 ^ state.lane154;
        // lane12, lane140 and lane36 act as per-bit masks in this group, and none of them has been
        // written by the method when it is read here.
        state.lane154 = state.lane154 & state.lane12;
        state.lane49 = state.lane36 | state.lane97;
        state.lane49 = state.lane20 ^ state.lane49;
        state.lane19 = state.lane49 ^ state.lane19;
        state.lane154 = state.lane19 ^ state.lane154;
        // Splits lane154 by lane124: lane19 takes lane124 & ~lane154 first, then lane154 keeps
        // lane154 & ~lane124, so these two lines cannot swap.
        state.lane19 = state.lane124 & ~state.lane154;
        state.lane154 = state.lane154 & ~state.lane124;
        state.lane49 = state.lane36 | state.lane97;
        state.lane49 = state.lane4 ^ state.lane49;
        state.lane52 = state.lane140 & ~state.lane49;
        state.lane52 = state.lane183 ^ state.lane52;
        state.lane52 = state.lane12 & state.lane52;
        state.lane52 = state.lane72 ^ state.lane52;
        state.lane19 = state.lane52 ^ state.lane19;
        // Fold into lane63, which then selects bit by bit between pairs of earlier lanes. Each
        // step computes (lane63 & x) ^ y or (lane63 & ~x) ^ y, which gives y wherever lane63 is 0.
        state.lane63 = state.lane19 ^ state.lane63;
        state.lane178 = state.lane63 & state.lane178;
        state.lane178 = state.lane166 ^ state.lane178;
        state.lane142 = state.lane63 & state.lane142;
        state.lane142 = state.lane181 ^ state.lane142;
        state.lane99 = state.lane63 & ~state.lane99;
        state.lane99 = state.lane168 ^ state.lane99;
        state.lane174 = state.lane63 & ~state.lane174;
        state.lane174 = state.lane163 ^ state.lane174;
        state.lane82 = state.lane63 & ~state.lane82;
        state.lane82 = state.lane74 ^ state.lane82;
        state.lane111 = state.lane63 & state.lane111;
        state.lane111 = state.lane165 ^ state.lane111;
        state.lane182 = state.lane63 & ~state.lane182;
        state.lane182 = state.lane128 ^ state.lane182;
        state.lane64 = state.lane63 & state.lane64;
        state.lane64 = state.lane144 ^ state.lane64;
        // lane154 still holds its lane124-masked value from the split above; lane52 is folded in
        // before the result reaches lane53.
        state.lane154 = state.lane52 ^ state.lane154;
        state.lane53 = state.lane154 ^ state.lane53;
        state.lane49 = state.lane140 & ~state.lane49;
        state.lane49 = state.lane4 ^ state.lane49;
        state.lane49 = state.lane12 & ~state.lane49;
        state.lane49 = state.lane44 ^ state.lane49;
        state.lane97 = state.lane140 & state.lane97;
        state.lane97 = state.lane138 ^ state.lane97;
        state.lane97 = state.lane12 & state.lane97;
        state.lane97 = state.lane114 ^ state.lane97;
        state.lane114 = state.lane124 & ~state.lane97;
        state.lane114 = state.lane49 ^ state.lane114;
        // Fold into lane11. lane11 and lane41, together with lane134, drive the group that
        // follows.
        state.lane11 = state.lane114 ^ state.lane11;
        // (lane11 & ~lane41) ^ lane41 equals lane11 | lane41. Likewise (lane11 & lane41) ^ lane41,
        // built two steps later, equals lane41 & ~lane11.
        state.lane114 = state.lane11 & ~state.lane41;
        state.lane114 = state.lane41 ^ state.lane114;
        state.lane138 = state.lane11 & state.lane41;
        state.lane44 = state.lane11 & state.lane41;
        state.lane44 = state.lane41 ^ state.lane44;
        state.lane154 = state.lane44 & ~state.lane134;
        state.lane154 = state.lane138 ^ state.lane154;
        state.lane44 = state.lane44 & ~state.lane134;
        state.lane138 = state.lane11 & ~state.lane41;
        // lane97, the lane12 and lane140 term, has its lane124 bits cleared and is XORed with
        // lane49 and lane123; it is then kept as an input for the lane83 and lane117 groups.
        state.lane97 = state.lane97 & ~state.lane124;
        state.lane97 = state.lane49 ^ state.lane97;
        state.lane97 = state.lane97 ^ state.lane123;
        state.lane49 = state.lane97 & ~state.lane83;
        // (lane97 & ~lane83) | lane83 equals lane97 | lane83, the same value lane144 gets next;
        // lane128 and lane165 both take lane67 | lane144.
        state.lane52 = state.lane49 | state.lane83;
        state.lane144 = state.lane97 | state.lane83;
        state.lane128 = state.lane67 | state.lane144;
        state.lane165 = state.lane67 | state.lane144;
        state.lane74 = state.lane97 ^ state.lane83;
        state.lane163 = state.lane83 & state.lane97;
        state.lane168 = state.lane83 & ~state.lane97;
        state.lane165 = state.lane168 ^ state.lane165;
        // lane83 & ~(lane83 & ~lane97) equals lane83 & lane97.
        state.lane181 = state.lane83 & ~state.lane168;
        // lane33 & lane91 combined with lane158, which holds lane154 & lane5, starts a term that
        // is folded into lane132.
        state.lane166 = state.lane33 & state.lane91;
        state.lane166 = state.lane158 ^ state.lane166;
        state.lane125 = state.lane166 ^ state.lane125;
        state.lane125 = state.lane125 & ~state.lane51;
        state.lane125 = state.lane184 ^ state.lane125;
        state.lane125 = state.lane123 & state.lane125;
        state.lane125 = state.lane185 ^ state.lane125;
        state.lane132 = state.lane125 ^ state.lane132;
        // lane125 reads the incoming lane0, which is overwritten later. The updated lane132 then
        // feeds many pairs of the form (lane132 & x) ^ y, masked or ORed with lane30 or lane38.
        state.lane125 = state.lane0 ^ state.lane132;
        // lane185 = lane36 | lane132 stays as is until the lane94 term is XORed into it near the
        // end.
        state.lane185 = state.lane36 | state.lane132;
        state.lane184 = state.lane132 & ~state.lane48;
        state.lane184 = state.lane141 ^ state.lane184;
        state.lane184 = state.lane30 | state.lane184;
        state.lane166 = state.lane104 & ~state.lane132;
        state.lane166 = state.lane187 ^ state.lane166;
        state.lane166 = state.lane30 | state.lane166;
        state.lane156 = state.lane132 & ~state.lane156;
        state.lane156 = state.lane3 ^ state.lane156;
        state.lane184 = state.lane156 ^ state.lane184;
        state.lane156 = state.lane132 & state.lane14;
        state.lane156 = state.lane18 ^ state.lane156;
        state.lane156 = state.lane30 | state.lane156;
        state.lane156 = state.lane125 ^ state.lane156;
        state.lane141 = state.lane132 & ~state.lane141;
        state.lane141 = state.lane48 ^ state.lane141;
        state.lane141 = state.lane30 | state.lane141;
        state.lane48 = state.lane132 & state.lane104;
        state.lane48 = state.lane104 ^ state.lane48;
        state.lane125 = state.lane48 & ~state.lane30;
        state.lane125 = state.lane48 ^ state.lane125;
        state.lane125 = state.lane125 | state.lane38;
        // lane48 = lane132 & ~lane93 is read into lane18, lane3 and lane158 here and again much
        // later, and no step in between writes it.
        state.lane48 = state.lane132 & ~state.lane93;
        state.lane18 = state.lane108 & state.lane48;
        state.lane3 = state.lane48 ^ state.lane108;
        state.lane3 = state.lane3 & state.lane36;
        state.lane3 = state.lane3 & ~state.lane187;
        state.lane158 = state.lane48 & state.lane36;
        // The lane162 term is folded into lane17, then through lane125 into lane112; lane125 is
        // then reused for lane41 ^ lane112.
        state.lane162 = state.lane132 & ~state.lane162;
        state.lane162 = state.lane137 ^ state.lane162;
        state.lane17 = state.lane162 ^ state.lane17;
        state.lane125 = state.lane17 ^ state.lane125;
        state.lane112 = state.lane125 ^ state.lane112;
        state.lane125 = state.lane41 ^ state.lane112;
        state.lane17 = state.lane125 ^ state.lane11;
        state.lane17 = state.lane17 | state.lane134;
        state.lane162 = state.lane11 & ~state.lane125;
        state.lane137 = state.lane11 & ~state.lane125;
        state.lane137 = state.lane125 ^ state.lane137;
        state.lane137 = state.lane137 | state.lane134;
        // lane19 = lane112 & ~lane41 is the pivot for the lane11 and lane134 combinations below,
        // and it is reassigned in other forms several times.
        state.lane19 = state.lane112 & ~state.lane41;
        state.lane138 = state.lane19 ^ state.lane138;
        state.lane138 = state.lane134 & state.lane138;
        state.lane138 = state.lane114 ^ state.lane138;
        state.lane72 = state.lane112 & ~state.lane19;
        state.lane72 = state.lane11 & ~state.lane72;
        state.lane72 = state.lane19 ^ state.lane72;
        state.lane72 = state.lane72 | state.lane134;
        state.lane183 = state.lane11 & state.lane19;
        state.lane183 = state.lane183 & ~state.lane134;
        state.lane60 = state.lane19 & ~state.lane134;
        state.lane60 = state.lane11 ^ state.lane60;
        state.lane167 = state.lane19 ^ state.lane11;
        state.lane122 = state.lane167 | state.lane134;
        state.lane122 = state.lane114 ^ state.lane122;
        // lane114, which held lane11 | lane41 until here, is replaced by lane11 & ~lane19 only
        // after its last read above.
        state.lane114 = state.lane11 & ~state.lane19;
        state.lane114 = state.lane125 ^ state.lane114;
        // lane125 = lane114 | lane134 must read lane114 before the next line XORs lane134 into it.
        state.lane125 = state.lane114 | state.lane134;
        state.lane114 = state.lane114 ^ state.lane134;
        // lane8 = lane41 & ~lane112, so lane162 = lane112 | lane8 a few steps down equals lane112
        // | lane41.
        state.lane8 = state.lane41 & ~state.lane112;
        state.lane162 = state.lane8 ^ state.lane162;
        state.lane44 = state.lane162 ^ state.lane44;
        state.lane162 = state.lane112 | state.lane8;
        state.lane85 = state.lane11 & state.lane162;
        state.lane85 = state.lane8 ^ state.lane85;
        state.lane179 = state.lane134 & state.lane162;
        state.lane179 = state.lane167 ^ state.lane179;
        state.lane167 = state.lane11 & state.lane162;
        state.lane167 = state.lane19 ^ state.lane167;
        state.lane167 = state.lane167 ^ state.lane134;
        state.lane160 = state.lane11 & state.lane162;
        state.lane160 = state.lane112 ^ state.lane160;
        state.lane160 = state.lane160 | state.lane134;
        state.lane8 = state.lane11 & state.lane8;
        state.lane8 = state.lane19 ^ state.lane8;
        state.lane160 = state.lane8 ^ state.lane160;
        state.lane8 = state.lane11 & state.lane112;
        state.lane72 = state.lane8 ^ state.lane72;
        state.lane8 = state.lane11 & state.lane112;
        state.lane19 = state.lane41 & state.lane112;
        state.lane8 = state.lane19 ^ state.lane8;
        state.lane137 = state.lane8 ^ state.lane137;
        state.lane19 = state.lane19 ^ state.lane11;
        state.lane125 = state.lane19 ^ state.lane125;
        state.lane19 = state.lane112 | state.lane41;
        state.lane19 = state.lane11 & ~state.lane19;
        state.lane19 = state.lane162 ^ state.lane19;
        state.lane19 = state.lane19 & ~state.lane134;
        state.lane19 = state.lane85 ^ state.lane19;
        // Back to lane132-driven terms: lane96 reads its incoming value, and lane98 becomes lane93
        // ^ lane132 after its incoming value has been used here.
        state.lane96 = state.lane132 & ~state.lane96;
        state.lane96 = state.lane98 ^ state.lane96;
        state.lane96 = state.lane96 & ~state.lane30;
        state.lane98 = state.lane93 ^ state.lane132;
        state.lane158 = state.lane98 ^ state.lane158;
        state.lane158 = state.lane187 | state.lane158;
        state.lane85 = state.lane108 & state.lane132;
        // lane162 = lane93 & lane132 is the shared input for lane8, lane153, lane133 and lane150
        // below.
        state.lane162 = state.lane93 & state.lane132;
        state.lane85 = state.lane162 ^ state.lane85;
        state.lane85 = state.lane36 | state.lane85;
        state.lane8 = state.lane108 & ~state.lane162;
        state.lane8 = state.lane162 ^ state.lane8;
        state.lane8 = state.lane8 & ~state.lane187;
        state.lane153 = state.lane108 & ~state.lane162;
        state.lane153 = state.lane48 ^ state.lane153;
        state.lane153 = state.lane153 & ~state.lane36;
        state.lane133 = state.lane108 & ~state.lane162;
        state.lane133 = state.lane132 ^ state.lane133;
        state.lane153 = state.lane133 ^ state.lane153;
        state.lane3 = state.lane153 ^ state.lane3;
        state.lane3 = state.lane140 | state.lane3;
        state.lane153 = state.lane108 & state.lane162;
        state.lane153 = state.lane48 ^ state.lane153;
        state.lane153 = state.lane153 & ~state.lane36;
        // lane132 & ~lane162 equals lane132 & ~lane93, so lane133 ends as lane108 & ~(lane132 &
        // ~lane93).
        state.lane133 = state.lane132 & ~state.lane162;
        state.lane133 = state.lane108 & ~state.lane133;
        state.lane150 = state.lane108 & state.lane162;
        state.lane150 = state.lane36 | state.lane150;
        state.lane150 = state.lane98 ^ state.lane150;
        state.lane8 = state.lane150 ^ state.lane8;
        state.lane3 = state.lane8 ^ state.lane3;
        // Fold into lane117, which then selects bit by bit between the lane97, lane83 and lane67
        // values prepared earlier, following the same (lane117 & x) ^ y pattern.
        state.lane117 = state.lane3 ^ state.lane117;
        state.lane52 = state.lane117 & state.lane52;
        state.lane52 = state.lane168 ^ state.lane52;
        state.lane52 = state.lane67 | state.lane52;
        state.lane3 = state.lane117 & ~state.lane168;
        state.lane3 = state.lane168 ^ state.lane3;
        state.lane8 = state.lane67 | state.lane3;
        state.lane150 = state.lane117 & ~state.lane168;
        state.lane98 = state.lane117 & state.lane168;
        state.lane98 = state.lane83 ^ state.lane98;
        state.lane72 = state.lane117 & state.lane72;
        state.lane72 = state.lane125 ^ state.lane72;
        state.lane125 = state.lane117 & state.lane97;
        state.lane125 = state.lane74 ^ state.lane125;
        state.lane146 = state.lane67 | state.lane125;
        state.lane126 = state.lane67 | state.lane125;
        state.lane65 = state.lane117 & state.lane74;
        state.lane128 = state.lane65 ^ state.lane128;
        state.lane65 = state.lane117 & state.lane49;
        state.lane143 = state.lane117 & state.lane97;
        state.lane143 = state.lane143 & ~state.lane67;
        state.lane143 = state.lane98 ^ state.lane143;
        state.lane17 = state.lane117 & ~state.lane17;
        state.lane17 = state.lane60 ^ state.lane17;
        state.lane17 = state.lane161 & state.lane17;
        // lane49 (lane97 & ~lane83) has lane117 XORed in place; its earlier value was already read
        // into lane65 just above.
        state.lane49 = state.lane49 ^ state.lane117;
        state.lane49 = state.lane67 | state.lane49;
        state.lane49 = state.lane3 ^ state.lane49;
        state.lane3 = state.lane117 & state.lane168;
        state.lane3 = state.lane168 ^ state.lane3;
        state.lane3 = state.lane3 & ~state.lane67;
        state.lane60 = state.lane67 & ~state.lane117;
        state.lane168 = state.lane117 & state.lane168;
        state.lane168 = state.lane97 ^ state.lane168;
        state.lane168 = state.lane67 | state.lane168;
        state.lane98 = state.lane117 & ~state.lane97;
        state.lane98 = state.lane83 ^ state.lane98;
        state.lane90 = state.lane98 & state.lane67;
        state.lane90 = state.lane125 ^ state.lane90;
        state.lane126 = state.lane98 ^ state.lane126;
        state.lane163 = state.lane117 & state.lane163;
        state.lane163 = state.lane144 ^ state.lane163;
        state.lane146 = state.lane163 ^ state.lane146;
        state.lane163 = state.lane117 & ~state.lane83;
        state.lane163 = state.lane97 ^ state.lane163;
        state.lane168 = state.lane163 ^ state.lane168;
        state.lane160 = state.lane117 & ~state.lane160;
        state.lane160 = state.lane19 ^ state.lane160;
        state.lane163 = state.lane117 & ~state.lane97;
        state.lane163 = state.lane144 ^ state.lane163;
        state.lane183 = state.lane117 & ~state.lane183;
        state.lane183 = state.lane114 ^ state.lane183;
        state.lane17 = state.lane183 ^ state.lane17;
        // Fold into lane14; lane17 is then free and reused for a new term.
        state.lane14 = state.lane17 ^ state.lane14;
        state.lane17 = state.lane117 & ~state.lane74;
        state.lane17 = state.lane181 ^ state.lane17;
        state.lane17 = state.lane67 | state.lane17;
        state.lane17 = state.lane163 ^ state.lane17;
        state.lane163 = state.lane117 & state.lane97;
        state.lane163 = state.lane97 ^ state.lane163;
        state.lane8 = state.lane163 ^ state.lane8;
        state.lane167 = state.lane167 | state.lane117;
        state.lane167 = state.lane19 ^ state.lane167;
        state.lane137 = state.lane117 & ~state.lane137;
        state.lane137 = state.lane138 ^ state.lane137;
        state.lane137 = state.lane137 & state.lane161;
        state.lane137 = state.lane72 ^ state.lane137;
        // Fold into lane105, which was read many times above in its incoming form as a mask.
        state.lane105 = state.lane137 ^ state.lane105;
        state.lane44 = state.lane117 & state.lane44;
        state.lane44 = state.lane154 ^ state.lane44;
        state.lane44 = state.lane161 & ~state.lane44;
        state.lane44 = state.lane160 ^ state.lane44;
        // lane44 has lane76 XORed in, and its complement is stored in lane160, so both polarities
        // are kept. The same XOR-then-complement step follows for lane122 and lane167, lane124 and
        // lane174, lane64 and lane82, and lane86 and lane178.
        state.lane44 = state.lane44 ^ state.lane76;
        state.lane160 = ~state.lane44;
        state.lane122 = state.lane117 & ~state.lane122;
        state.lane122 = state.lane179 ^ state.lane122;
        state.lane122 = state.lane161 & ~state.lane122;
        state.lane122 = state.lane167 ^ state.lane122;
        // lane36 is read here in its incoming form; it is overwritten only later.
        state.lane122 = state.lane122 ^ state.lane36;
        state.lane167 = ~state.lane122;
        state.lane74 = state.lane74 ^ state.lane117;
        state.lane52 = state.lane74 ^ state.lane52;
        // lane147 reads its incoming value once, combined with lane187, and then builds a term
        // that is folded through lane141 into lane51.
        state.lane147 = state.lane132 & state.lane147;
        state.lane147 = state.lane187 ^ state.lane147;
        state.lane141 = state.lane147 ^ state.lane141;
        state.lane141 = state.lane38 | state.lane141;
        state.lane147 = state.lane108 & state.lane132;
        state.lane147 = state.lane132 ^ state.lane147;
        state.lane147 = state.lane147 & ~state.lane36;
        state.lane147 = state.lane93 ^ state.lane147;
        state.lane147 = state.lane187 | state.lane147;
        state.lane74 = state.lane108 & ~state.lane132;
        state.lane74 = state.lane74 & ~state.lane36;
        // lane0 = lane132 & ~lane0 reads lane0 for the last time before it becomes scratch; lane27
        // is also read here before it is overwritten.
        state.lane0 = state.lane132 & ~state.lane0;
        state.lane0 = state.lane27 ^ state.lane0;
        state.lane166 = state.lane0 ^ state.lane166;
        state.lane141 = state.lane166 ^ state.lane141;
        // Fold into lane51; lane141 and lane166 both become lane51 & ~lane56 and are changed
        // differently later.
        state.lane51 = state.lane141 ^ state.lane51;
        state.lane141 = state.lane51 & ~state.lane56;
        state.lane166 = state.lane51 & ~state.lane56;
        state.lane73 = state.lane132 & ~state.lane73;
        state.lane73 = state.lane104 ^ state.lane73;
        state.lane73 = state.lane73 & ~state.lane30;
        state.lane130 = state.lane132 & ~state.lane130;
        state.lane130 = state.lane57 ^ state.lane130;
        state.lane96 = state.lane130 ^ state.lane96;
        state.lane96 = state.lane96 & ~state.lane38;
        state.lane96 = state.lane184 ^ state.lane96;
        // Fold into lane55, which then selects bit by bit among pairs prepared in the lane39
        // block, such as lane174 and lane182.
        state.lane55 = state.lane96 ^ state.lane55;
        state.lane174 = state.lane55 & ~state.lane174;
        state.lane174 = state.lane182 ^ state.lane174;
        // lane124 is updated only here, after every earlier read has used its incoming value, and
        // lane174 stores its complement.
        state.lane124 = state.lane174 ^ state.lane124;
        state.lane174 = ~state.lane124;
        state.lane64 = state.lane55 & state.lane64;
        state.lane64 = state.lane82 ^ state.lane64;
        state.lane64 = state.lane64 ^ state.lane187;
        state.lane82 = ~state.lane64;
        state.lane178 = state.lane55 & ~state.lane178;
        state.lane178 = state.lane111 ^ state.lane178;
        state.lane86 = state.lane178 ^ state.lane86;
        state.lane178 = ~state.lane86;
        state.lane99 = state.lane55 & state.lane99;
        state.lane99 = state.lane142 ^ state.lane99;
        // Fold into lane10; every earlier read of lane10 used its incoming value.
        state.lane10 = state.lane99 ^ state.lane10;
        // lane99 is used three ways: as lane132 ^ lane108 for lane85, then as lane93 | lane132 for
        // the lane108 terms, and later as lane93 & ~lane132.
        state.lane99 = state.lane132 ^ state.lane108;
        state.lane85 = state.lane99 ^ state.lane85;
        state.lane99 = state.lane93 | state.lane132;
        state.lane142 = state.lane108 & ~state.lane99;
        state.lane142 = state.lane162 ^ state.lane142;
        state.lane162 = state.lane108 & state.lane99;
        state.lane162 = state.lane99 ^ state.lane162;
        state.lane162 = state.lane36 | state.lane162;
        state.lane162 = state.lane142 ^ state.lane162;
        state.lane18 = state.lane99 ^ state.lane18;
        state.lane18 = state.lane18 & ~state.lane187;
        state.lane18 = state.lane162 ^ state.lane18;
        state.lane162 = state.lane108 & ~state.lane99;
        state.lane162 = state.lane93 ^ state.lane162;
        state.lane162 = state.lane162 & ~state.lane36;
        // Uses lane180 = lane93 ^ lane108, stored in the early part of the method.
        state.lane162 = state.lane180 ^ state.lane162;
        state.lane158 = state.lane162 ^ state.lane158;
        state.lane162 = state.lane108 & ~state.lane99;
        state.lane162 = state.lane48 ^ state.lane162;
        state.lane162 = state.lane162 & state.lane36;
        state.lane162 = state.lane93 ^ state.lane162;
        state.lane147 = state.lane162 ^ state.lane147;
        state.lane147 = state.lane147 | state.lane140;
        state.lane147 = state.lane18 ^ state.lane147;
        // Fold into lane5, replacing the value it has held since the XOR chain near the start. The
        // updated lane5 then feeds a wide fan-out of combinations with lane51, lane56, lane21 and
        // lane84.
        state.lane5 = state.lane147 ^ state.lane5;
        state.lane147 = state.lane5 & ~state.lane84;
        state.lane18 = state.lane5 & ~state.lane56;
        // lane5 & ~lane18 equals lane5 & lane56, since lane18 is lane5 & ~lane56.
        state.lane162 = state.lane5 & ~state.lane18;
        state.lane162 = state.lane51 & ~state.lane162;
        state.lane166 = state.lane18 ^ state.lane166;
        state.lane48 = state.lane18 ^ state.lane51;
        state.lane180 = state.lane51 & state.lane18;
        state.lane142 = state.lane51 & state.lane18;
        state.lane111 = state.lane5 & ~state.lane84;
        state.lane111 = state.lane21 ^ state.lane111;
        state.lane182 = state.lane5 & ~state.lane21;
        state.lane96 = state.lane5 ^ state.lane21;
        state.lane184 = state.lane84 | state.lane96;
        state.lane130 = state.lane96 & ~state.lane84;
        state.lane57 = state.lane84 | state.lane96;
        state.lane104 = state.lane96 & ~state.lane84;
        state.lane0 = state.lane51 & state.lane5;
        state.lane179 = state.lane51 & ~state.lane5;
        state.lane154 = state.lane84 | state.lane5;
        state.lane154 = state.lane96 ^ state.lane154;
        // lane137 reads lane96 = lane21 | lane5 before lane96 is narrowed to lane5 & ~lane21.
        state.lane96 = state.lane21 | state.lane5;
        state.lane137 = state.lane84 | state.lane96;
        state.lane96 = state.lane96 & ~state.lane21;
        state.lane72 = state.lane84 | state.lane96;
        state.lane137 = state.lane96 ^ state.lane137;
        state.lane96 = state.lane51 & state.lane5;
        state.lane138 = state.lane51 & ~state.lane5;
        state.lane19 = state.lane56 | state.lane5;
        state.lane163 = state.lane19 ^ state.lane51;
        state.lane181 = state.lane51 & ~state.lane19;
        state.lane181 = state.lane56 ^ state.lane181;
        state.lane183 = state.lane51 & ~state.lane19;
        state.lane141 = state.lane19 ^ state.lane141;
        state.lane141 = state.lane97 & ~state.lane141;
        state.lane19 = state.lane51 & ~state.lane5;
        state.lane19 = state.lane18 ^ state.lane19;
        // lane144 = lane21 & ~(lane5 & lane21) on the next line equals lane21 & ~lane5.
        state.lane114 = state.lane5 & state.lane21;
        state.lane144 = state.lane21 & ~state.lane114;
        state.lane184 = state.lane144 ^ state.lane184;
        state.lane104 = state.lane144 ^ state.lane104;
        state.lane98 = state.lane84 | state.lane144;
        state.lane98 = state.lane144 ^ state.lane98;
        // lane139, still holding the lane84 | lane21 value stored earlier, now has lane5 & lane21
        // XORed in.
        state.lane139 = state.lane114 ^ state.lane139;
        state.lane114 = state.lane56 & ~state.lane5;
        state.lane144 = state.lane51 & ~state.lane114;
        state.lane162 = state.lane114 ^ state.lane162;
        state.lane96 = state.lane114 ^ state.lane96;
        state.lane142 = state.lane114 ^ state.lane142;
        // lane114 is lane56 & ~lane5, so lane114 | lane5 equals lane56 | lane5.
        state.lane125 = state.lane114 | state.lane5;
        state.lane180 = state.lane125 ^ state.lane180;
        state.lane144 = state.lane125 ^ state.lane144;
        state.lane144 = state.lane97 & state.lane144;
        state.lane125 = state.lane51 & ~state.lane114;
        state.lane125 = state.lane114 ^ state.lane125;
        state.lane70 = state.lane51 & state.lane114;
        state.lane70 = state.lane18 ^ state.lane70;
        state.lane138 = state.lane114 ^ state.lane138;
        state.lane157 = state.lane114 ^ state.lane51;
        state.lane88 = state.lane51 & state.lane5;
        state.lane88 = state.lane56 ^ state.lane88;
        state.lane87 = state.lane56 ^ state.lane5;
        state.lane43 = state.lane51 & state.lane87;
        state.lane43 = state.lane56 ^ state.lane43;
        state.lane92 = state.lane87 ^ state.lane51;
        state.lane179 = state.lane87 ^ state.lane179;
        state.lane87 = state.lane21 & ~state.lane5;
        state.lane147 = state.lane87 ^ state.lane147;
        state.lane69 = state.lane5 ^ state.lane84;
        // lane99, which holds lane93 | lane132, becomes lane93 & ~lane132. lane36 is reassigned
        // only from the next line on, after its last read as an input.
        state.lane99 = state.lane99 & ~state.lane132;
        state.lane36 = state.lane36 | state.lane99;
        state.lane36 = state.lane133 ^ state.lane36;
        state.lane36 = state.lane36 & ~state.lane187;
        state.lane133 = state.lane108 & ~state.lane132;
        state.lane133 = state.lane132 ^ state.lane133;
        state.lane153 = state.lane133 ^ state.lane153;
        state.lane36 = state.lane153 ^ state.lane36;
        state.lane36 = state.lane36 & ~state.lane140;
        state.lane36 = state.lane158 ^ state.lane36;
        // Fold into lane115; lane89 and lane115 then give their AND-NOT, XOR and OR combinations.
        state.lane115 = state.lane36 ^ state.lane115;
        state.lane36 = state.lane89 & ~state.lane115;
        state.lane158 = state.lane89 ^ state.lane115;
        state.lane153 = state.lane115 | state.lane89;
        state.lane133 = state.lane89 & ~state.lane115;
        state.lane118 = state.lane115 | state.lane89;
        state.lane109 = state.lane89 & ~state.lane115;
        // (lane89 & ~lane115) ^ lane89 equals lane89 & lane115: with lane89 = 1100 and lane115 =
        // 1010 this is 0100 ^ 1100 = 1000.
        state.lane35 = state.lane89 & ~state.lane115;
        state.lane35 = state.lane89 ^ state.lane35;
        state.lane35 = state.lane35 & state.lane112;
        state.lane35 = state.lane134 & ~state.lane35;
        // lane78 reads its incoming value and lane27 still holds the value read earlier into
        // lane0; both are used here before they are overwritten further down.
        state.lane78 = state.lane132 & ~state.lane78;
        state.lane78 = state.lane27 ^ state.lane78;
        state.lane73 = state.lane78 ^ state.lane73;
        state.lane73 = state.lane73 | state.lane38;
        state.lane73 = state.lane156 ^ state.lane73;
        // Fold into lane29; every earlier read of lane29 used its incoming value, and the
        // remaining steps mostly combine the new lane29 with lane7, lane37, lane45 and lane53.
        state.lane29 = state.lane73 ^ state.lane29;
        state.lane73 = state.lane71 & ~state.lane29;
        state.lane73 = state.lane37 ^ state.lane73;
        state.lane73 = state.lane45 | state.lane73;
        // (lane172 & ~lane29) ^ lane172 equals lane172 & lane29.
        state.lane156 = state.lane172 & ~state.lane29;
        state.lane156 = state.lane172 ^ state.lane156;
        state.lane78 = state.lane156 & ~state.lane45;
        state.lane182 = state.lane182 & state.lane29;
        state.lane182 = state.lane98 ^ state.lane182;
        state.lane182 = state.lane37 & state.lane182;
        state.lane27 = state.lane29 | state.lane71;
        state.lane27 = state.lane7 ^ state.lane27;
        state.lane27 = state.lane45 & ~state.lane27;
        state.lane130 = state.lane29 & ~state.lane130;
        state.lane130 = state.lane137 ^ state.lane130;
        state.lane137 = state.lane101 & ~state.lane29;
        // (lane29 | lane37) ^ lane37 equals lane29 & ~lane37.
        state.lane151 = state.lane29 | state.lane37;
        state.lane151 = state.lane37 ^ state.lane151;
        state.lane78 = state.lane151 ^ state.lane78;
        state.lane148 = state.lane151 ^ state.lane148;
        state.lane148 = state.lane53 & ~state.lane148;
        state.lane148 = state.lane78 ^ state.lane148;
        state.lane151 = state.lane151 & ~state.lane45;
        state.lane78 = state.lane29 | state.lane7;
        state.lane110 = state.lane45 & ~state.lane78;
        state.lane110 = state.lane101 ^ state.lane110;
        state.lane110 = state.lane53 & state.lane110;
        state.lane13 = state.lane45 & ~state.lane78;
        state.lane13 = state.lane137 ^ state.lane13;
        state.lane110 = state.lane13 ^ state.lane110;
        state.lane78 = state.lane45 & ~state.lane78;
        state.lane78 = state.lane37 ^ state.lane78;
        state.lane78 = state.lane53 & ~state.lane78;
        state.lane68 = state.lane29 | state.lane68;
        state.lane68 = state.lane71 ^ state.lane68;
        state.lane127 = state.lane68 ^ state.lane127;
        state.lane78 = state.lane127 ^ state.lane78;
        // lane175 still holds lane7 ^ lane37, so lane127 becomes lane7 ^ lane37 ^ lane29.
        state.lane127 = state.lane175 ^ state.lane29;
        state.lane151 = state.lane127 ^ state.lane151;
        state.lane184 = state.lane184 & ~state.lane29;
        state.lane184 = state.lane98 ^ state.lane184;
        state.lane184 = state.lane37 & ~state.lane184;
        state.lane98 = state.lane94 & ~state.lane29;
        state.lane98 = state.lane172 ^ state.lane98;
        state.lane102 = state.lane98 ^ state.lane102;
        state.lane102 = state.lane53 & state.lane102;
        state.lane73 = state.lane98 ^ state.lane73;
        state.lane94 = state.lane94 & ~state.lane29;
        state.lane94 = state.lane45 & ~state.lane94;
        state.lane94 = state.lane127 ^ state.lane94;
        state.lane111 = state.lane29 & state.lane111;
        state.lane111 = state.lane69 ^ state.lane111;
        state.lane69 = state.lane45 | state.lane29;
        state.lane102 = state.lane69 ^ state.lane102;
        state.lane57 = state.lane29 | state.lane57;
        state.lane57 = state.lane87 ^ state.lane57;
        state.lane57 = state.lane37 & state.lane57;
        state.lane57 = state.lane111 ^ state.lane57;
        state.lane87 = state.lane29 & state.lane87;
        state.lane87 = state.lane72 ^ state.lane87;
        state.lane87 = state.lane37 & ~state.lane87;
        state.lane87 = state.lane130 ^ state.lane87;
        state.lane130 = state.lane172 & ~state.lane29;
        state.lane130 = state.lane175 ^ state.lane130;
        state.lane130 = state.lane130 & ~state.lane45;
        state.lane130 = state.lane156 ^ state.lane130;
        state.lane130 = state.lane53 & ~state.lane130;
        state.lane147 = state.lane29 & state.lane147;
        state.lane147 = state.lane154 ^ state.lane147;
        state.lane184 = state.lane147 ^ state.lane184;
        state.lane104 = state.lane29 & ~state.lane104;
        state.lane104 = state.lane139 ^ state.lane104;
        state.lane182 = state.lane104 ^ state.lane182;
        state.lane104 = state.lane71 & ~state.lane29;
        state.lane104 = state.lane101 ^ state.lane104;
        state.lane104 = state.lane104 & ~state.lane45;
        state.lane104 = state.lane127 ^ state.lane104;
        state.lane130 = state.lane104 ^ state.lane130;
        // lane175 is reused for (lane29 | lane175) ^ lane71 only after its plain value has been
        // read for the last time.
        state.lane175 = state.lane29 | state.lane175;
        state.lane175 = state.lane71 ^ state.lane175;
        state.lane27 = state.lane175 ^ state.lane27;
        state.lane27 = state.lane53 & ~state.lane27;
        state.lane27 = state.lane151 ^ state.lane27;
        // (lane7 & ~lane29) ^ lane7 equals lane7 & lane29.
        state.lane151 = state.lane7 & ~state.lane29;
        state.lane151 = state.lane7 ^ state.lane151;
        state.lane151 = state.lane151 & ~state.lane45;
        state.lane151 = state.lane29 ^ state.lane151;
        state.lane151 = state.lane53 & state.lane151;
        state.lane151 = state.lane73 ^ state.lane151;
        state.lane172 = state.lane172 & ~state.lane29;
        state.lane172 = state.lane172 & state.lane45;
        state.lane172 = state.lane53 & ~state.lane172;
        state.lane172 = state.lane94 ^ state.lane172;
        // lane93 & ~lane132 is the value lane99 now holds; ANDed with lane108, it feeds both
        // lane185 and lane74.
        state.lane94 = state.lane93 & ~state.lane132;
        state.lane94 = state.lane108 & state.lane94;
        state.lane185 = state.lane94 ^ state.lane185;
        state.lane185 = state.lane187 | state.lane185;
        state.lane185 = state.lane99 ^ state.lane185;
        state.lane185 = state.lane185 & ~state.lane140;
        state.lane74 = state.lane94 ^ state.lane74;
        state.lane74 = state.lane187 | state.lane74;
        state.lane74 = state.lane85 ^ state.lane74;
        state.lane185 = state.lane74 ^ state.lane185;
        // Fold into lane23, which combines the lane185 and lane74 terms.
        state.lane23 = state.lane185 ^ state.lane23;
        // Last step: lane91, unchanged since it was set to lane154 ^ lane5, is replaced by lane33
        // & ~lane91.
        state.lane91 = state.lane33 & ~state.lane91;

    }

}
