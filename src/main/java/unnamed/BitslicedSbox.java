/*
 * Evaluates a fixed straight-line network of AND, OR, XOR and AND-NOT steps over the integer
 * fields of the CipherState given at construction. Each step reads fields of that one object and
 * writes one back, so the same fields serve as inputs, temporaries and results, and the order of
 * the assignments is part of the meaning. The operators are bitwise, so every bit position of the
 * fields is evaluated on its own, and one call runs the network on as many parallel lanes as the
 * field width holds. The byte arrays passed to transform are ignored, so any input must already
 * sit in the state before the call and any result is read from it afterwards.
 */
package unnamed;

/**
 * Bitsliced Sbox implementation.
 */
final class BitslicedSbox implements BlockTransform {

    /**
     * The only object the network reads and writes. The constructor stores the reference as given,
     * so anyone else holding the same CipherState sees every field change made by transform. The
     * fields are not reset between calls, so each call starts from whatever the previous one left
     * behind.
     */
    private final CipherState state;

    /**
     * There is no null check here, so a null argument only shows up as a NullPointerException on
     * the first field access inside transform.
     */
    BitslicedSbox(CipherState s) {
        state = s;
    }

    // Runs the boolean network on the shared state; src and dst are not touched.
    @Override
    public final void transform(byte[] src, byte[] dst)
    {
        {
            // Folds slice120 and then slice25 into slice160 by XOR, so slice160 becomes its
            // incoming value XOR slice120 XOR slice25. For one lane with 1, 1 and 0 that is 0. The
            // incoming slice120 has to be read here, because slice120 is reused as a temporary a
            // few steps below.
            state.slice160 = state.slice120 ^ state.slice160;
            state.slice160 = state.slice160 ^ state.slice25;
            // slice148 absorbs the combined value by XOR and keeps it until slice90 is formed much
            // later. That is why slice160 can be overwritten right after with slice150 XOR slice39
            // without losing anything.
            state.slice148 = state.slice160 ^ state.slice148;
            // slice121 keeps only the lanes where slice25 is set and then absorbs the incoming
            // slice150. That read must come before the next step, which overwrites slice150 with
            // slice1 XOR slice55.
            state.slice121 = state.slice25 & state.slice121;
            state.slice121 = state.slice150 ^ state.slice121;
            state.slice150 = state.slice1 ^ state.slice55;
            state.slice160 = state.slice150 ^ state.slice39;
            // OR followed by XOR with slice150 is the same as slice39 AND NOT slice150. With
            // slice39=1 and slice150=0 the OR gives 1 and the XOR leaves 1; with both set the OR
            // gives 1 and the XOR gives 0. The result is folded into slice73 on the next step.
            state.slice120 = state.slice39 | state.slice150;
            state.slice120 = state.slice150 ^ state.slice120;
            state.slice73 = state.slice120 ^ state.slice73;
            // The same OR is computed a second time because slice120 was just replaced. This copy
            // is masked by NOT slice63, XORed with slice155 and folded into slice145.
            state.slice120 = state.slice39 | state.slice150;
            state.slice120 = state.slice120 & ~state.slice63;
            state.slice120 = state.slice155 ^ state.slice120;
            state.slice145 = state.slice120 ^ state.slice145;
            // slice120 serves as an accumulator here: slice1 AND NOT slice39, then XOR slice55, OR
            // slice63, XOR slice138, OR slice47, XOR slice73. Each step depends on the one before
            // it, so the order cannot change. The slice73 read at the end is the value updated
            // just above, not the incoming one.
            state.slice120 = state.slice1 & ~state.slice39;
            state.slice120 = state.slice55 ^ state.slice120;
            state.slice120 = state.slice63 | state.slice120;
            state.slice120 = state.slice138 ^ state.slice120;
            state.slice120 = state.slice47 | state.slice120;
            state.slice120 = state.slice73 ^ state.slice120;
            // slice73 is free to reuse because its updated value has been consumed. It becomes
            // (slice1 XOR slice17) AND slice25, XOR slice147, and is then masked so that only
            // lanes with slice63 set and the temporary clear survive, before XOR with the updated
            // slice121.
            state.slice73 = state.slice1 ^ state.slice17;
            state.slice73 = state.slice73 & state.slice25;
            state.slice73 = state.slice147 ^ state.slice73;
            state.slice73 = state.slice63 & ~state.slice73;
            state.slice73 = state.slice121 ^ state.slice73;
            // The result goes into slice99 by XOR, and the updated slice99 goes into slice26 the
            // same way, so slice26 carries the effect forward. slice99 and slice73 are then reused
            // for slice26 AND NOT slice42 and slice42 OR slice26.
            state.slice99 = state.slice73 ^ state.slice99;
            state.slice26 = state.slice99 ^ state.slice26;
            state.slice99 = state.slice26 & ~state.slice42;
            state.slice73 = state.slice42 | state.slice26;
            // slice147 becomes slice55 AND slice1 and feeds several separate branches below.
            // slice138 starts from it gated by slice63, and slice135 starts from it by XOR.
            state.slice147 = state.slice55 & state.slice1;
            state.slice138 = state.slice147 & state.slice63;
            state.slice138 = state.slice141 ^ state.slice138;
            state.slice138 = state.slice138 & ~state.slice47;
            // slice135 still holds its incoming value at this point. XORing slice147 into it and
            // passing the result into slice70 uses that value up before slice135 is overwritten
            // shortly after.
            state.slice135 = state.slice147 ^ state.slice135;
            state.slice70 = state.slice135 ^ state.slice70;
            state.slice70 = state.slice47 | state.slice70;
            state.slice135 = state.slice147 & ~state.slice39;
            state.slice135 = state.slice150 ^ state.slice135;
            state.slice135 = state.slice63 | state.slice135;
            state.slice135 = state.slice160 ^ state.slice135;
            state.slice85 = state.slice135 ^ state.slice85;
            state.slice85 = state.slice85 | state.slice31;
            // slice85 is combined with the incoming slice72 and folded into slice58. slice85 and
            // slice72 are then reused for slice42 AND NOT slice58 and slice26 AND NOT slice58,
            // both reading the updated slice58.
            state.slice85 = state.slice72 ^ state.slice85;
            state.slice58 = state.slice85 ^ state.slice58;
            state.slice85 = state.slice42 & ~state.slice58;
            state.slice72 = state.slice26 & ~state.slice58;
            // slice135 is rebuilt from slice39 OR slice147 and XORed with the incoming slice91,
            // which is then free for reuse.
            state.slice135 = state.slice39 | state.slice147;
            state.slice135 = state.slice91 ^ state.slice135;
            // (slice147 AND NOT slice39) XOR slice147 equals slice147 AND slice39. A lane with
            // slice147=1 and slice39=1 gives 0 XOR 1 = 1; one with slice39=0 gives 1 XOR 1 = 0.
            state.slice91 = state.slice147 & ~state.slice39;
            state.slice91 = state.slice147 ^ state.slice91;
            state.slice150 = state.slice91 & ~state.slice63;
            state.slice150 = state.slice89 ^ state.slice150;
            state.slice138 = state.slice150 ^ state.slice138;
            state.slice138 = state.slice138 | state.slice31;
            state.slice138 = state.slice120 ^ state.slice138;
            // slice60 absorbs the result. From here on it is read as a selector by a long group of
            // steps that pair it with slice6, slice14 and slice38, and all of those reads must
            // come after this XOR.
            state.slice60 = state.slice138 ^ state.slice60;
            // slice138 takes slice6 AND slice60 for later use. slice120 becomes slice60 XOR
            // (slice6 AND NOT slice60 AND slice14).
            state.slice138 = state.slice6 & state.slice60;
            state.slice120 = state.slice6 & ~state.slice60;
            state.slice120 = state.slice120 & state.slice14;
            state.slice120 = state.slice60 ^ state.slice120;
            state.slice111 = state.slice60 ^ state.slice111;
            // slice89 and slice150 both end up as slice6 AND slice60 AND NOT slice38. slice89
            // keeps that value for later, while slice150 is refined further.
            state.slice150 = state.slice60 & ~state.slice38;
            state.slice89 = state.slice6 & state.slice150;
            state.slice150 = state.slice6 & state.slice150;
            state.slice150 = state.slice60 ^ state.slice150;
            // slice161 takes the intermediate by XOR before slice150 is masked by NOT slice14 and
            // XORed with slice60 again, so slice161 sees the earlier form of the value.
            state.slice161 = state.slice150 ^ state.slice161;
            state.slice150 = state.slice150 & ~state.slice14;
            state.slice150 = state.slice60 ^ state.slice150;
            // slice141 starts as slice38 AND NOT slice60. slice155 is built from it first, because
            // slice141 is then narrowed by slice6, inverted under slice14 and combined with
            // slice111.
            state.slice141 = state.slice38 & ~state.slice60;
            state.slice155 = state.slice6 & state.slice141;
            state.slice155 = state.slice141 ^ state.slice155;
            state.slice155 = state.slice155 & ~state.slice14;
            state.slice141 = state.slice6 & state.slice141;
            state.slice141 = state.slice14 & ~state.slice141;
            state.slice141 = state.slice111 ^ state.slice141;
            // slice111 is reused for slice38 OR slice60. slice106 takes slice6 AND NOT that value,
            // and slice138 reads the same OR before slice111 is overwritten again below.
            state.slice111 = state.slice38 | state.slice60;
            state.slice106 = state.slice6 & ~state.slice111;
            state.slice138 = state.slice111 ^ state.slice138;
            state.slice138 = state.slice14 & ~state.slice138;
            // Since slice111 is slice38 OR slice60 here, slice111 AND NOT slice60 equals slice38
            // AND NOT slice60. That value drives slice132 through slice6.
            state.slice132 = state.slice111 & ~state.slice60;
            state.slice132 = state.slice6 & ~state.slice132;
            state.slice132 = state.slice111 ^ state.slice132;
            // From here slice111 holds slice38 AND slice60, and several following steps reuse it.
            state.slice111 = state.slice38 & state.slice60;
            state.slice97 = state.slice111 ^ state.slice6;
            state.slice97 = state.slice14 | state.slice97;
            // slice60 AND NOT slice111 reduces to slice60 AND NOT slice38. slice110 and slice66
            // are built from its inverse under slice6 before slice108 itself is narrowed by
            // slice6.
            state.slice108 = state.slice60 & ~state.slice111;
            state.slice110 = state.slice6 & ~state.slice108;
            state.slice66 = state.slice110 & state.slice14;
            state.slice110 = state.slice14 | state.slice110;
            state.slice110 = state.slice159 ^ state.slice110;
            state.slice108 = state.slice6 & ~state.slice108;
            state.slice108 = state.slice111 ^ state.slice108;
            state.slice97 = state.slice108 ^ state.slice97;
            // slice92 and slice159 are read with their incoming values before slice159 is
            // overwritten with slice38 XOR slice60.
            state.slice92 = state.slice111 ^ state.slice92;
            state.slice92 = state.slice14 & state.slice92;
            state.slice92 = state.slice159 ^ state.slice92;
            // slice159 now holds slice38 XOR slice60. It gates slice136 and is then extended by
            // XOR with slice6 and folded into slice66.
            state.slice159 = state.slice38 ^ state.slice60;
            state.slice136 = state.slice6 & ~state.slice159;
            state.slice136 = state.slice111 ^ state.slice136;
            state.slice138 = state.slice136 ^ state.slice138;
            state.slice159 = state.slice159 ^ state.slice6;
            state.slice66 = state.slice159 ^ state.slice66;
            // This chain combines slice91 (slice147 AND slice39 from above) with the incoming
            // slice157 and slice109. It is gated by slice47 and slice31 and ends by XOR into
            // slice10.
            state.slice157 = state.slice91 ^ state.slice157;
            state.slice157 = state.slice47 | state.slice157;
            state.slice157 = state.slice109 ^ state.slice157;
            state.slice157 = state.slice157 & ~state.slice31;
            state.slice157 = state.slice145 ^ state.slice157;
            state.slice10 = state.slice157 ^ state.slice10;
            // slice147 still holds slice55 AND slice1, so slice55 AND NOT slice147 is slice55 AND
            // NOT slice1. It is then widened by slice39 and XORed with the incoming slice154.
            state.slice147 = state.slice55 & ~state.slice147;
            state.slice147 = state.slice39 | state.slice147;
            state.slice147 = state.slice154 ^ state.slice147;
            // slice63 gates the value in two complementary ways. slice63 AND NOT slice147 feeds
            // slice154 and then slice64, while slice147 AND NOT slice63 continues in slice147, so
            // the first must read slice147 before it is masked.
            state.slice154 = state.slice63 & ~state.slice147;
            state.slice154 = state.slice160 ^ state.slice154;
            state.slice64 = state.slice154 ^ state.slice64;
            state.slice147 = state.slice147 & ~state.slice63;
            state.slice147 = state.slice135 ^ state.slice147;
            state.slice70 = state.slice147 ^ state.slice70;
            state.slice70 = state.slice70 & ~state.slice31;
            state.slice70 = state.slice64 ^ state.slice70;
            // slice8 absorbs the result. Together with slice32 and slice24, it drives the group
            // that follows.
            state.slice8 = state.slice70 ^ state.slice8;
            // Several fields start from the same pair. slice64, slice154 and slice157 all get
            // slice8 AND slice32, slice70 and slice145 get slice8 AND NOT slice32, and slice147
            // and slice135 both get slice8 AND slice32 AND NOT slice24. They diverge later as each
            // is refined by a different step.
            state.slice70 = state.slice8 & ~state.slice32;
            state.slice64 = state.slice8 & state.slice32;
            state.slice147 = state.slice64 & ~state.slice24;
            state.slice135 = state.slice64 & ~state.slice24;
            state.slice154 = state.slice8 & state.slice32;
            // (slice8 AND NOT slice32) XOR slice32 equals slice8 OR slice32. A lane with slice32=1
            // gives 1, and one with slice32=0 gives slice8.
            state.slice160 = state.slice8 & ~state.slice32;
            state.slice160 = state.slice32 ^ state.slice160;
            state.slice157 = state.slice8 & state.slice32;
            state.slice145 = state.slice8 & ~state.slice32;
            // slice109 = slice9 AND NOT slice1 feeds slice126 here. It is read again when slice67
            // is formed, before slice109 is reused.
            state.slice109 = state.slice9 & ~state.slice1;
            state.slice126 = state.slice109 ^ state.slice126;
            state.slice126 = state.slice126 & ~state.slice63;
            state.slice126 = state.slice121 ^ state.slice126;
            state.slice151 = state.slice126 ^ state.slice151;
            // slice30 absorbs the chain's value. The block after it masks earlier values (slice89,
            // slice132, slice155) by OR with slice30 and builds many partial products of slice30
            // with slice0 and slice54.
            state.slice30 = state.slice151 ^ state.slice30;
            state.slice89 = state.slice30 | state.slice89;
            state.slice89 = state.slice120 ^ state.slice89;
            state.slice132 = state.slice30 | state.slice132;
            state.slice132 = state.slice108 ^ state.slice132;
            state.slice155 = state.slice30 | state.slice155;
            state.slice155 = state.slice97 ^ state.slice155;
            state.slice143 = state.slice30 ^ state.slice143;
            // slice108 = (slice0 OR slice30) AND NOT slice30, which reduces to slice0 AND NOT
            // slice30.
            state.slice97 = state.slice0 | state.slice30;
            state.slice108 = state.slice97 & ~state.slice30;
            state.slice120 = state.slice54 & ~state.slice108;
            state.slice120 = state.slice0 ^ state.slice120;
            state.slice151 = state.slice54 & ~state.slice97;
            state.slice151 = state.slice97 ^ state.slice151;
            state.slice126 = state.slice54 & ~state.slice97;
            // slice121 now holds slice0 AND slice30. slice91, slice159 and slice136 each start
            // from slice54 AND slice121, and slice119, slice87, slice96 and slice163 each start
            // from slice54 AND slice81, where slice81 is slice0 AND NOT slice30. Several start
            // equal and are set apart by different later XORs.
            state.slice121 = state.slice0 & state.slice30;
            state.slice91 = state.slice54 & state.slice121;
            state.slice91 = state.slice0 ^ state.slice91;
            state.slice159 = state.slice54 & state.slice121;
            state.slice136 = state.slice54 & state.slice121;
            state.slice136 = state.slice30 ^ state.slice136;
            state.slice81 = state.slice0 & ~state.slice30;
            state.slice126 = state.slice81 ^ state.slice126;
            state.slice119 = state.slice54 & state.slice81;
            state.slice77 = state.slice81 ^ state.slice54;
            state.slice87 = state.slice54 & state.slice81;
            state.slice87 = state.slice30 ^ state.slice87;
            state.slice96 = state.slice54 & state.slice81;
            state.slice163 = state.slice54 & state.slice81;
            state.slice163 = state.slice121 ^ state.slice163;
            // slice81 is overwritten with the product last, after every other field above has read
            // its earlier value.
            state.slice81 = state.slice54 & state.slice81;
            // slice111 still holds slice38 AND slice60. It is masked by NOT slice30 and XORed with
            // slice106 (slice6 AND NOT (slice38 OR slice60)) before slice106 is reused for slice54
            // AND slice30.
            state.slice111 = state.slice111 & ~state.slice30;
            state.slice111 = state.slice106 ^ state.slice111;
            state.slice106 = state.slice54 & state.slice30;
            state.slice106 = state.slice121 ^ state.slice106;
            // slice164 = slice30 AND NOT slice0 feeds slice119 before it is narrowed by slice54.
            state.slice164 = state.slice30 & ~state.slice0;
            state.slice119 = state.slice164 ^ state.slice119;
            state.slice164 = state.slice54 & state.slice164;
            state.slice138 = state.slice30 | state.slice138;
            state.slice138 = state.slice141 ^ state.slice138;
            // slice141 is reused for slice0 XOR (slice54 AND slice30), after its previous value
            // went into slice138.
            state.slice141 = state.slice54 & state.slice30;
            state.slice141 = state.slice0 ^ state.slice141;
            state.slice161 = state.slice161 & ~state.slice30;
            state.slice161 = state.slice92 ^ state.slice161;
            state.slice110 = state.slice110 & ~state.slice30;
            state.slice110 = state.slice66 ^ state.slice110;
            // slice66 takes slice0 XOR slice30. slice92, slice164 and slice96 read it before
            // slice66 itself becomes slice0 XOR (slice54 AND NOT that value).
            state.slice66 = state.slice0 ^ state.slice30;
            state.slice92 = state.slice54 & ~state.slice66;
            state.slice164 = state.slice66 ^ state.slice164;
            state.slice96 = state.slice66 ^ state.slice96;
            state.slice66 = state.slice54 & ~state.slice66;
            state.slice66 = state.slice0 ^ state.slice66;
            state.slice150 = state.slice150 & ~state.slice30;
            state.slice150 = state.slice83 ^ state.slice150;
            // slice109 still holds slice9 AND NOT slice1 here. It enters slice67, then slice122
            // and slice95, and the result passes through slice33 and slice13 into slice40.
            state.slice67 = state.slice109 ^ state.slice67;
            state.slice122 = state.slice67 ^ state.slice122;
            state.slice95 = state.slice122 ^ state.slice95;
            state.slice95 = state.slice33 & ~state.slice95;
            state.slice95 = state.slice13 ^ state.slice95;
            state.slice40 = state.slice95 ^ state.slice40;
            // slice95 and slice13 both become slice24 AND NOT slice40, and slice122 and slice67
            // both become slice40 OR slice24. Each pair is later changed by different XORs.
            state.slice95 = state.slice24 & ~state.slice40;
            state.slice13 = state.slice24 & ~state.slice40;
            state.slice122 = state.slice40 | state.slice24;
            state.slice67 = state.slice40 | state.slice24;
            // (slice17 OR slice1) XOR slice1 equals slice17 AND NOT slice1. The value is gated by
            // slice25 and, through slice156, slice90, slice33 and slice148, ends in slice12.
            state.slice109 = state.slice17 | state.slice1;
            state.slice109 = state.slice1 ^ state.slice109;
            state.slice109 = state.slice109 & state.slice25;
            state.slice109 = state.slice156 ^ state.slice109;
            state.slice90 = state.slice109 ^ state.slice90;
            state.slice90 = state.slice33 & ~state.slice90;
            state.slice90 = state.slice148 ^ state.slice90;
            state.slice12 = state.slice90 ^ state.slice12;
            // slice2 is read here with its incoming value. It is replaced much later, when slice74
            // is XORed into it, and every read of slice2 after that sees the replaced value.
            state.slice104 = state.slice104 & ~state.slice2;
            state.slice104 = state.slice139 ^ state.slice104;
            state.slice80 = state.slice104 ^ state.slice80;
            state.slice80 = state.slice56 | state.slice80;
            state.slice80 = state.slice124 ^ state.slice80;
            // slice37 absorbs the chain. It then acts as the selector for a run of steps of the
            // form slice37 AND x or slice37 AND NOT x, each followed by an XOR with another field,
            // all reading slice37 as updated here.
            state.slice37 = state.slice80 ^ state.slice37;
            // slice75 and slice118 are each read twice in this run, once for another field
            // (slice18, slice76) and once for their own update. That other field must therefore be
            // computed first.
            state.slice68 = state.slice37 & state.slice68;
            state.slice68 = state.slice18 ^ state.slice68;
            // slice61 is read here with its incoming value. It is replaced further down by XOR,
            // and the later AND NOT slice61 and OR slice61 steps in the slice39 block see the new
            // value.
            state.slice68 = state.slice68 | state.slice61;
            state.slice18 = state.slice37 & state.slice75;
            state.slice18 = state.slice65 ^ state.slice18;
            state.slice18 = state.slice130 | state.slice18;
            state.slice140 = state.slice37 & state.slice140;
            state.slice140 = state.slice94 ^ state.slice140;
            state.slice78 = state.slice37 & ~state.slice78;
            state.slice78 = state.slice128 ^ state.slice78;
            state.slice74 = state.slice37 & state.slice74;
            state.slice74 = state.slice76 ^ state.slice74;
            state.slice74 = state.slice74 | state.slice61;
            state.slice76 = state.slice37 & ~state.slice118;
            state.slice76 = state.slice79 ^ state.slice76;
            state.slice18 = state.slice76 ^ state.slice18;
            state.slice75 = state.slice37 & state.slice75;
            state.slice75 = state.slice144 ^ state.slice75;
            state.slice75 = state.slice130 | state.slice75;
            state.slice125 = state.slice37 & state.slice125;
            state.slice125 = state.slice71 ^ state.slice125;
            state.slice125 = state.slice125 & ~state.slice61;
            state.slice84 = state.slice37 & ~state.slice84;
            state.slice84 = state.slice69 ^ state.slice84;
            state.slice68 = state.slice84 ^ state.slice68;
            // slice16 absorbs the result. From here slice16, slice8, slice32, slice24 and slice0
            // feed a sub-network that rewrites many fields reused as temporaries.
            state.slice16 = state.slice68 ^ state.slice16;
            // slice68 is slice32 AND slice16, so slice32 AND NOT slice68 is slice32 AND NOT
            // slice16. slice84 then becomes slice68 XOR (slice8 AND NOT that).
            state.slice68 = state.slice32 & state.slice16;
            state.slice157 = state.slice68 ^ state.slice157;
            state.slice157 = state.slice24 | state.slice157;
            state.slice84 = state.slice32 & ~state.slice68;
            state.slice84 = state.slice8 & ~state.slice84;
            state.slice84 = state.slice68 ^ state.slice84;
            // slice71 = slice8 AND slice16 feeds slice144 masked by NOT slice24 before slice71 is
            // widened by OR slice24.
            state.slice69 = state.slice8 & state.slice68;
            state.slice71 = state.slice8 & state.slice16;
            state.slice144 = state.slice71 & ~state.slice24;
            state.slice144 = state.slice160 ^ state.slice144;
            state.slice71 = state.slice24 | state.slice71;
            // slice76 = (slice32 AND NOT slice16) XOR slice8 is folded into slice135, which still
            // holds slice8 AND slice32 AND NOT slice24 from above, and the result is masked by NOT
            // slice0.
            state.slice76 = state.slice32 & ~state.slice16;
            state.slice76 = state.slice76 ^ state.slice8;
            state.slice135 = state.slice76 ^ state.slice135;
            state.slice135 = state.slice135 & ~state.slice0;
            state.slice79 = state.slice16 & ~state.slice32;
            state.slice128 = state.slice8 & state.slice79;
            state.slice128 = state.slice68 ^ state.slice128;
            state.slice128 = state.slice24 | state.slice128;
            state.slice128 = state.slice84 ^ state.slice128;
            // Both masks of this slice154 are taken before it is overwritten. The one dropping
            // slice24 lanes goes into slice84, and the one keeping only slice24 lanes with the
            // value clear continues in slice154.
            state.slice154 = state.slice79 ^ state.slice154;
            state.slice84 = state.slice154 & ~state.slice24;
            state.slice84 = state.slice70 ^ state.slice84;
            state.slice84 = state.slice84 & ~state.slice0;
            state.slice84 = state.slice144 ^ state.slice84;
            state.slice154 = state.slice24 & ~state.slice154;
            state.slice154 = state.slice70 ^ state.slice154;
            state.slice154 = state.slice0 | state.slice154;
            // slice144's earlier value has already gone into slice84, so it is free to become
            // slice79 AND NOT slice0.
            state.slice144 = state.slice79 & ~state.slice0;
            state.slice79 = state.slice79 | state.slice24;
            // slice68 becomes slice16 OR slice32, so slice94 = slice68 AND NOT slice32 reduces to
            // slice16 AND NOT slice32.
            state.slice68 = state.slice16 | state.slice32;
            state.slice94 = state.slice68 ^ state.slice8;
            state.slice157 = state.slice94 ^ state.slice157;
            state.slice94 = state.slice68 & ~state.slice32;
            state.slice145 = state.slice94 ^ state.slice145;
            state.slice65 = state.slice145 | state.slice24;
            state.slice65 = state.slice64 ^ state.slice65;
            state.slice65 = state.slice65 & ~state.slice0;
            state.slice145 = state.slice145 | state.slice24;
            state.slice145 = state.slice76 ^ state.slice145;
            state.slice154 = state.slice145 ^ state.slice154;
            state.slice145 = state.slice8 & ~state.slice68;
            state.slice145 = state.slice68 ^ state.slice145;
            state.slice145 = state.slice24 & ~state.slice145;
            state.slice145 = state.slice160 ^ state.slice145;
            state.slice144 = state.slice145 ^ state.slice144;
            // slice145 becomes slice16 XOR slice32. slice160, slice71, slice147 and slice69 read
            // it before slice145 is overwritten again.
            state.slice145 = state.slice16 ^ state.slice32;
            state.slice160 = state.slice8 & state.slice145;
            state.slice160 = state.slice94 ^ state.slice160;
            state.slice79 = state.slice160 ^ state.slice79;
            state.slice79 = state.slice79 & ~state.slice0;
            state.slice79 = state.slice128 ^ state.slice79;
            state.slice71 = state.slice145 ^ state.slice71;
            state.slice135 = state.slice71 ^ state.slice135;
            state.slice147 = state.slice145 ^ state.slice147;
            state.slice147 = state.slice0 | state.slice147;
            state.slice147 = state.slice157 ^ state.slice147;
            state.slice69 = state.slice145 ^ state.slice69;
            state.slice69 = state.slice24 & state.slice69;
            state.slice69 = state.slice70 ^ state.slice69;
            state.slice65 = state.slice69 ^ state.slice65;
            // This is another gated pair in the slice37 run. It reads the incoming slice115 and
            // slice131 and folds the result into slice75.
            state.slice115 = state.slice37 & state.slice115;
            state.slice115 = state.slice131 ^ state.slice115;
            state.slice75 = state.slice115 ^ state.slice75;
            state.slice118 = state.slice37 & ~state.slice118;
            state.slice118 = state.slice133 ^ state.slice118;
            state.slice118 = state.slice118 | state.slice130;
            state.slice107 = state.slice37 & ~state.slice107;
            state.slice107 = state.slice114 ^ state.slice107;
            state.slice107 = state.slice107 & ~state.slice61;
            state.slice107 = state.slice78 ^ state.slice107;
            // slice22 absorbs the result and immediately gates values built in the slice30 block.
            // slice111 goes into slice29, slice89 into slice33, slice132 into slice51 and slice161
            // into slice55, each after an XOR with a second value.
            state.slice22 = state.slice107 ^ state.slice22;
            state.slice111 = state.slice22 & ~state.slice111;
            state.slice111 = state.slice110 ^ state.slice111;
            state.slice29 = state.slice111 ^ state.slice29;
            state.slice89 = state.slice89 & state.slice22;
            state.slice89 = state.slice150 ^ state.slice89;
            // slice33 is replaced here. Its earlier uses, for slice95 and slice90, saw the
            // incoming value, while the AND steps with slice41 below see this one.
            state.slice33 = state.slice89 ^ state.slice33;
            state.slice132 = state.slice22 & ~state.slice132;
            state.slice132 = state.slice138 ^ state.slice132;
            state.slice51 = state.slice132 ^ state.slice51;
            state.slice161 = state.slice22 & ~state.slice161;
            state.slice161 = state.slice155 ^ state.slice161;
            state.slice55 = state.slice161 ^ state.slice55;
            state.slice117 = state.slice37 & ~state.slice117;
            state.slice117 = state.slice142 ^ state.slice117;
            state.slice118 = state.slice117 ^ state.slice118;
            // slice59 AND slice118, XORed with slice75, is folded into slice62. slice62 then
            // selects among values built in the slice30 and slice16 blocks, in forms such as x AND
            // NOT slice62, slice62 OR x or slice62 AND NOT x, each followed by an XOR.
            state.slice117 = state.slice59 & state.slice118;
            state.slice117 = state.slice75 ^ state.slice117;
            state.slice62 = state.slice117 ^ state.slice62;
            state.slice117 = state.slice163 & ~state.slice62;
            state.slice117 = state.slice66 ^ state.slice117;
            // slice38 gates the value after the slice62 choice. The same pattern, with slice38 and
            // then OR slice46, repeats for slice97, slice135 and slice121 below.
            state.slice117 = state.slice38 & ~state.slice117;
            state.slice66 = state.slice120 & ~state.slice62;
            state.slice66 = state.slice136 ^ state.slice66;
            state.slice97 = state.slice97 & ~state.slice62;
            state.slice97 = state.slice91 ^ state.slice97;
            state.slice97 = state.slice38 & ~state.slice97;
            state.slice87 = state.slice87 & ~state.slice62;
            state.slice87 = state.slice120 ^ state.slice87;
            state.slice91 = state.slice62 & ~state.slice119;
            state.slice91 = state.slice121 ^ state.slice91;
            state.slice151 = state.slice151 & ~state.slice62;
            state.slice151 = state.slice30 ^ state.slice151;
            state.slice97 = state.slice151 ^ state.slice97;
            state.slice97 = state.slice46 | state.slice97;
            state.slice151 = state.slice120 & ~state.slice62;
            state.slice151 = state.slice163 ^ state.slice151;
            state.slice151 = state.slice38 & state.slice151;
            state.slice141 = state.slice62 | state.slice141;
            state.slice141 = state.slice77 ^ state.slice141;
            state.slice151 = state.slice141 ^ state.slice151;
            state.slice97 = state.slice151 ^ state.slice97;
            // slice11 takes the finished value. Its updated form is read later together with
            // slice35 and slice3.
            state.slice11 = state.slice97 ^ state.slice11;
            state.slice65 = state.slice65 & ~state.slice62;
            state.slice65 = state.slice154 ^ state.slice65;
            // slice31 is replaced here. Its reads above, for slice85, slice138, slice157 and
            // slice70, used the incoming value, and everything below uses this new one.
            state.slice31 = state.slice65 ^ state.slice31;
            // These steps build the basic two-input functions of slice31 and slice55. slice65 is
            // OR, slice97 is (slice31 OR slice55) AND NOT slice55, which is slice31 AND NOT
            // slice55, and slice151 is AND. slice141 and slice142 are both slice55 AND NOT
            // slice31, slice77 is slice31 AND NOT slice55, and slice136 is XOR. The slice39 block
            // reads them much later.
            state.slice65 = state.slice31 | state.slice55;
            state.slice97 = state.slice65 & ~state.slice55;
            state.slice151 = state.slice55 & state.slice31;
            state.slice141 = state.slice55 & ~state.slice151;
            state.slice77 = state.slice31 & ~state.slice55;
            state.slice136 = state.slice31 ^ state.slice55;
            state.slice142 = state.slice55 & ~state.slice31;
            // slice96 and slice108 are each chosen by slice62 and combined with one more value
            // before slice108 is gated by slice38.
            state.slice96 = state.slice96 & ~state.slice62;
            state.slice96 = state.slice108 ^ state.slice96;
            state.slice108 = state.slice62 | state.slice164;
            state.slice108 = state.slice126 ^ state.slice108;
            state.slice108 = state.slice38 & ~state.slice108;
            state.slice108 = state.slice87 ^ state.slice108;
            // slice84 is chosen by OR slice62 and XORed with slice135, then with slice130.
            // slice130 still holds its incoming value because it is not replaced until much later.
            state.slice84 = state.slice62 | state.slice84;
            state.slice84 = state.slice135 ^ state.slice84;
            state.slice84 = state.slice84 ^ state.slice130;
            state.slice135 = state.slice62 & ~state.slice0;
            state.slice135 = state.slice163 ^ state.slice135;
            state.slice135 = state.slice38 & state.slice135;
            state.slice135 = state.slice91 ^ state.slice135;
            state.slice135 = state.slice46 | state.slice135;
            state.slice135 = state.slice108 ^ state.slice135;
            // slice9 is replaced here. Its only earlier read, in slice9 AND NOT slice1, used the
            // incoming value.
            state.slice9 = state.slice135 ^ state.slice9;
            state.slice159 = state.slice159 & ~state.slice62;
            state.slice159 = state.slice81 ^ state.slice159;
            state.slice159 = state.slice38 & ~state.slice159;
            state.slice159 = state.slice66 ^ state.slice159;
            state.slice106 = state.slice62 | state.slice106;
            state.slice106 = state.slice119 ^ state.slice106;
            state.slice117 = state.slice106 ^ state.slice117;
            state.slice79 = state.slice62 & ~state.slice79;
            state.slice79 = state.slice154 ^ state.slice79;
            // slice27 absorbs this value and later serves as the final gate, AND or AND NOT
            // slice27, in the slice43 block.
            state.slice27 = state.slice79 ^ state.slice27;
            // slice79 is free again and is reused for slice0 AND NOT slice62, XORed with slice143
            // and gated by NOT slice38.
            state.slice79 = state.slice0 & ~state.slice62;
            state.slice79 = state.slice143 ^ state.slice79;
            state.slice79 = state.slice38 & ~state.slice79;
            state.slice144 = state.slice144 & ~state.slice62;
            state.slice144 = state.slice147 ^ state.slice144;
            // slice41 is updated. slice144, slice147, slice154, slice119 and slice66 all become
            // slice33 AND slice41, while slice143 and slice106 become slice33 AND NOT slice41.
            state.slice41 = state.slice144 ^ state.slice41;
            state.slice144 = state.slice33 & state.slice41;
            state.slice147 = state.slice33 & state.slice41;
            state.slice143 = state.slice33 & ~state.slice41;
            state.slice154 = state.slice33 & state.slice41;
            state.slice106 = state.slice33 & ~state.slice41;
            // slice41 XOR (slice33 AND NOT slice41) equals slice33 OR slice41, so slice106 now
            // holds the OR.
            state.slice106 = state.slice41 ^ state.slice106;
            state.slice119 = state.slice33 & state.slice41;
            state.slice66 = state.slice33 & state.slice41;
            // slice120 is chosen by OR slice62, combined with slice92 and slice79, masked by NOT
            // slice46 and folded through slice159 into slice61.
            state.slice120 = state.slice62 | state.slice120;
            state.slice120 = state.slice92 ^ state.slice120;
            state.slice79 = state.slice120 ^ state.slice79;
            state.slice79 = state.slice79 & ~state.slice46;
            state.slice79 = state.slice159 ^ state.slice79;
            // slice61 is replaced here. slice79 then becomes the new slice61 XOR the new slice31
            // and is masked by NOT slice23 once slice23 is ready.
            state.slice61 = state.slice79 ^ state.slice61;
            state.slice79 = state.slice61 ^ state.slice31;
            state.slice121 = state.slice62 | state.slice121;
            state.slice121 = state.slice164 ^ state.slice121;
            state.slice121 = state.slice38 & ~state.slice121;
            state.slice121 = state.slice96 ^ state.slice121;
            state.slice121 = state.slice46 | state.slice121;
            state.slice121 = state.slice117 ^ state.slice121;
            // slice121 is finished by XOR with slice59. From here on it serves as a selector in
            // the slice43 block, where many values are ANDed with it or with its complement.
            state.slice121 = state.slice121 ^ state.slice59;
            state.slice118 = state.slice118 | state.slice59;
            state.slice118 = state.slice75 ^ state.slice118;
            // slice52 absorbs the value. With slice28, slice36 and slice44 it drives the next
            // group, whose results are gated by slice6, still in its incoming form, and by slice60
            // as updated earlier.
            state.slice52 = state.slice118 ^ state.slice52;
            state.slice118 = state.slice28 | state.slice52;
            state.slice118 = state.slice36 & ~state.slice118;
            state.slice118 = state.slice52 ^ state.slice118;
            // slice75 = slice52 AND NOT slice28, so slice117 = slice52 AND NOT slice75 reduces to
            // slice52 AND slice28.
            state.slice75 = state.slice52 & ~state.slice28;
            state.slice117 = state.slice52 & ~state.slice75;
            state.slice96 = state.slice44 | state.slice117;
            state.slice164 = state.slice36 & state.slice75;
            state.slice164 = state.slice75 ^ state.slice164;
            state.slice152 = state.slice75 ^ state.slice152;
            state.slice152 = state.slice152 & ~state.slice44;
            state.slice152 = state.slice123 ^ state.slice152;
            state.slice152 = state.slice6 & state.slice152;
            // slice159 and slice164 both start from slice36 AND slice75. slice164 has already been
            // XORed with slice75, so the two differ from here.
            state.slice159 = state.slice36 & state.slice75;
            state.slice129 = state.slice75 ^ state.slice129;
            state.slice152 = state.slice129 ^ state.slice152;
            state.slice152 = state.slice152 & ~state.slice60;
            state.slice129 = state.slice36 & ~state.slice52;
            state.slice102 = state.slice52 ^ state.slice102;
            state.slice102 = state.slice102 & ~state.slice44;
            state.slice102 = state.slice52 ^ state.slice102;
            state.slice102 = state.slice6 & state.slice102;
            state.slice102 = state.slice118 ^ state.slice102;
            state.slice102 = state.slice60 | state.slice102;
            state.slice118 = state.slice52 & ~state.slice44;
            state.slice118 = state.slice164 ^ state.slice118;
            state.slice118 = state.slice6 & state.slice118;
            state.slice118 = state.slice112 ^ state.slice118;
            state.slice118 = state.slice60 | state.slice118;
            // slice112 = slice28 AND NOT slice52 is read by slice120, slice159 and slice92. It is
            // then rebuilt from slice36, slice28 and slice44 and finally becomes slice6 AND NOT
            // that value.
            state.slice112 = state.slice28 & ~state.slice52;
            state.slice120 = state.slice36 & ~state.slice112;
            state.slice120 = state.slice52 ^ state.slice120;
            state.slice120 = state.slice44 | state.slice120;
            state.slice120 = state.slice159 ^ state.slice120;
            state.slice120 = state.slice6 & state.slice120;
            state.slice159 = state.slice36 & ~state.slice112;
            state.slice159 = state.slice159 & ~state.slice44;
            state.slice92 = state.slice112 & ~state.slice44;
            state.slice112 = state.slice36 & state.slice112;
            state.slice112 = state.slice28 ^ state.slice112;
            state.slice112 = state.slice112 & state.slice44;
            state.slice112 = state.slice6 & ~state.slice112;
            // slice81 = slice28 AND slice52 is used for slice135 first. It is then turned into
            // (slice81 XOR slice36) AND slice44, so slice135 must be computed before that change.
            state.slice81 = state.slice28 & state.slice52;
            state.slice135 = state.slice36 & state.slice81;
            state.slice135 = state.slice52 ^ state.slice135;
            state.slice135 = state.slice135 & ~state.slice44;
            state.slice135 = state.slice164 ^ state.slice135;
            state.slice135 = state.slice6 & ~state.slice135;
            state.slice81 = state.slice81 ^ state.slice36;
            state.slice81 = state.slice81 & state.slice44;
            state.slice81 = state.slice123 ^ state.slice81;
            state.slice81 = state.slice6 & state.slice81;
            // slice123 becomes slice28 XOR slice52. Its incoming value was read above for slice152
            // and slice81.
            state.slice123 = state.slice28 ^ state.slice52;
            state.slice164 = state.slice36 & ~state.slice123;
            state.slice164 = state.slice117 ^ state.slice164;
            state.slice96 = state.slice164 ^ state.slice96;
            state.slice81 = state.slice96 ^ state.slice81;
            // slice96 = slice123 XOR slice36, so slice164 = slice96 XOR slice44 is the XOR of
            // slice28, slice52, slice36 and slice44. Combined with slice112 and slice102, it is
            // folded into slice3.
            state.slice96 = state.slice123 ^ state.slice36;
            state.slice164 = state.slice96 ^ state.slice44;
            state.slice112 = state.slice164 ^ state.slice112;
            state.slice102 = state.slice112 ^ state.slice102;
            state.slice3 = state.slice102 ^ state.slice3;
            // slice106, holding slice33 OR slice41, is masked by NOT slice3 as soon as slice3 is
            // updated. slice102 then becomes slice3 AND slice33.
            state.slice106 = state.slice106 & ~state.slice3;
            state.slice102 = state.slice3 & state.slice33;
            state.slice129 = state.slice123 ^ state.slice129;
            state.slice159 = state.slice129 ^ state.slice159;
            state.slice135 = state.slice159 ^ state.slice135;
            state.slice118 = state.slice135 ^ state.slice118;
            // slice5 is updated. slice118 becomes slice5 XOR slice51, slice135 the OR, slice159
            // and slice129 slice5 AND NOT slice51, slice112 the AND, and slice164 slice51 AND NOT
            // slice5. All of these feed the slice43 block.
            state.slice5 = state.slice118 ^ state.slice5;
            state.slice118 = state.slice5 ^ state.slice51;
            state.slice135 = state.slice5 | state.slice51;
            state.slice159 = state.slice135 & ~state.slice51;
            state.slice129 = state.slice5 & ~state.slice51;
            state.slice112 = state.slice51 & state.slice5;
            state.slice164 = state.slice51 & ~state.slice112;
            // slice117 is reused for (slice36 AND slice123) XOR slice75. It is combined with
            // slice92, gated by slice6, widened by slice60 and XORed with slice81 before going
            // into slice23.
            state.slice117 = state.slice36 & state.slice123;
            state.slice117 = state.slice75 ^ state.slice117;
            state.slice92 = state.slice117 ^ state.slice92;
            state.slice117 = state.slice6 & state.slice92;
            state.slice117 = state.slice92 ^ state.slice117;
            state.slice117 = state.slice60 | state.slice117;
            state.slice117 = state.slice81 ^ state.slice117;
            // slice23 is updated and used right away to mask slice79, which holds the new slice61
            // XOR slice31.
            state.slice23 = state.slice117 ^ state.slice23;
            state.slice79 = state.slice79 & ~state.slice23;
            state.slice117 = state.slice36 & ~state.slice123;
            state.slice117 = state.slice123 ^ state.slice117;
            state.slice117 = state.slice44 | state.slice117;
            state.slice117 = state.slice96 ^ state.slice117;
            state.slice120 = state.slice117 ^ state.slice120;
            state.slice152 = state.slice120 ^ state.slice152;
            // slice17 is replaced here. Its earlier reads, in slice1 XOR slice17 and slice17 OR
            // slice1, used the incoming value.
            state.slice17 = state.slice152 ^ state.slice17;
            state.slice127 = state.slice37 & ~state.slice127;
            state.slice127 = state.slice82 ^ state.slice127;
            state.slice125 = state.slice127 ^ state.slice125;
            // slice4 absorbs the value. slice26, slice42, slice58 and slice12 combine with it in
            // the group below, which builds many values that slice34 later chooses among.
            state.slice4 = state.slice125 ^ state.slice4;
            state.slice149 = state.slice4 | state.slice149;
            state.slice149 = state.slice153 ^ state.slice149;
            state.slice149 = state.slice12 & ~state.slice149;
            // slice153 = slice26 AND slice4, so slice125 = slice4 AND NOT slice153 is slice4 AND
            // NOT slice26.
            state.slice153 = state.slice26 & state.slice4;
            state.slice125 = state.slice4 & ~state.slice153;
            state.slice127 = state.slice42 | state.slice125;
            state.slice127 = state.slice153 ^ state.slice127;
            state.slice82 = state.slice58 | state.slice127;
            state.slice152 = state.slice58 | state.slice125;
            // slice73 still holds slice42 OR slice26 from early on, and XOR with slice125 folds
            // the new term into it.
            state.slice73 = state.slice125 ^ state.slice73;
            state.slice125 = state.slice125 ^ state.slice42;
            state.slice120 = state.slice42 | state.slice153;
            state.slice120 = state.slice4 ^ state.slice120;
            state.slice99 = state.slice153 ^ state.slice99;
            state.slice99 = state.slice58 | state.slice99;
            state.slice99 = state.slice120 ^ state.slice99;
            // (slice42 OR slice153) XOR slice153 equals slice42 AND NOT slice153. The same form is
            // computed into slice123 further down, after slice153 has become slice4 OR slice26.
            state.slice120 = state.slice42 | state.slice153;
            state.slice120 = state.slice153 ^ state.slice120;
            state.slice120 = state.slice58 | state.slice120;
            state.slice117 = state.slice42 | state.slice153;
            state.slice96 = state.slice101 & state.slice4;
            state.slice96 = state.slice158 ^ state.slice96;
            state.slice96 = state.slice12 & ~state.slice96;
            state.slice123 = state.slice4 & ~state.slice42;
            state.slice81 = state.slice58 | state.slice123;
            state.slice81 = state.slice125 ^ state.slice81;
            // slice101's incoming value was read just above in slice101 AND slice4. It is now
            // overwritten with slice101 AND NOT slice4, so the two reads cover complementary lanes
            // of the same value.
            state.slice101 = state.slice101 & ~state.slice4;
            state.slice101 = state.slice137 ^ state.slice101;
            state.slice149 = state.slice101 ^ state.slice149;
            state.slice158 = state.slice4 | state.slice158;
            state.slice158 = state.slice116 ^ state.slice158;
            // slice116 takes slice26 AND NOT slice4, replacing the incoming value that was just
            // XORed into slice158.
            state.slice116 = state.slice26 & ~state.slice4;
            state.slice103 = state.slice4 | state.slice103;
            state.slice103 = state.slice146 ^ state.slice103;
            state.slice96 = state.slice103 ^ state.slice96;
            state.slice134 = state.slice134 & state.slice4;
            state.slice134 = state.slice137 ^ state.slice134;
            // slice137 becomes slice26 XOR slice4, after its incoming value was read for slice101
            // and slice134.
            state.slice137 = state.slice26 ^ state.slice4;
            state.slice117 = state.slice137 ^ state.slice117;
            state.slice117 = state.slice117 & ~state.slice58;
            state.slice103 = state.slice137 & ~state.slice42;
            state.slice101 = state.slice42 | state.slice137;
            state.slice101 = state.slice116 ^ state.slice101;
            state.slice72 = state.slice101 ^ state.slice72;
            state.slice101 = state.slice137 & ~state.slice42;
            state.slice101 = state.slice26 ^ state.slice101;
            state.slice98 = state.slice98 & ~state.slice4;
            state.slice98 = state.slice146 ^ state.slice98;
            state.slice98 = state.slice12 & state.slice98;
            state.slice98 = state.slice158 ^ state.slice98;
            state.slice158 = state.slice58 & ~state.slice98;
            state.slice158 = state.slice149 ^ state.slice158;
            // slice63 is replaced here. Every read of slice63 above used its incoming value, and
            // the AND and AND NOT slice63 gates in the slice39 block below use this new one.
            state.slice63 = state.slice158 ^ state.slice63;
            state.slice98 = state.slice98 & ~state.slice58;
            state.slice98 = state.slice149 ^ state.slice98;
            // slice53 is updated. slice98, slice149 and slice158 all become slice53 OR slice29.
            // slice158 is then XORed with slice29, leaving slice53 AND NOT slice29, and slice146
            // takes slice29 XOR slice53.
            state.slice53 = state.slice98 ^ state.slice53;
            state.slice98 = state.slice53 | state.slice29;
            state.slice149 = state.slice53 | state.slice29;
            state.slice158 = state.slice53 | state.slice29;
            state.slice158 = state.slice29 ^ state.slice158;
            state.slice146 = state.slice29 ^ state.slice53;
            state.slice100 = state.slice100 & ~state.slice4;
            state.slice100 = state.slice162 ^ state.slice100;
            state.slice100 = state.slice12 & state.slice100;
            state.slice100 = state.slice134 ^ state.slice100;
            state.slice134 = state.slice58 | state.slice100;
            state.slice134 = state.slice96 ^ state.slice134;
            // slice35 is updated, and slice134 = slice3 AND NOT slice35. slice162 = slice3 AND NOT
            // slice134 reduces to slice3 AND slice35, the same value as slice116.
            state.slice35 = state.slice134 ^ state.slice35;
            state.slice134 = state.slice3 & ~state.slice35;
            state.slice162 = state.slice3 & ~state.slice134;
            state.slice116 = state.slice35 & state.slice3;
            state.slice125 = state.slice35 & ~state.slice3;
            // slice3 OR (slice35 AND NOT slice3) is slice3 OR slice35, the same as slice163.
            // slice75 and slice108 share slice35 AND NOT slice3 AND slice11, and slice87 and
            // slice126 share slice11 AND NOT slice163.
            state.slice92 = state.slice3 | state.slice125;
            state.slice75 = state.slice125 & state.slice11;
            state.slice108 = state.slice125 & state.slice11;
            state.slice91 = state.slice35 ^ state.slice3;
            state.slice163 = state.slice35 | state.slice3;
            state.slice87 = state.slice11 & ~state.slice163;
            state.slice126 = state.slice11 & ~state.slice163;
            state.slice161 = state.slice163 & state.slice11;
            // slice100 still holds the value built with slice12 and slice134. Gating by slice58
            // and XOR with slice96 finish it into slice49 before slice100 is reused below.
            state.slice100 = state.slice100 & state.slice58;
            state.slice100 = state.slice96 ^ state.slice100;
            state.slice49 = state.slice100 ^ state.slice49;
            // slice100 is reused as a temporary several times in a row. Each value is consumed, by
            // slice120, slice96, slice155 or slice82, before the next assignment replaces it, so
            // the chain cannot be reordered.
            state.slice100 = state.slice4 & ~state.slice42;
            state.slice100 = state.slice137 ^ state.slice100;
            state.slice120 = state.slice100 ^ state.slice120;
            state.slice100 = state.slice4 & ~state.slice26;
            state.slice96 = state.slice100 & ~state.slice42;
            state.slice96 = state.slice153 ^ state.slice96;
            state.slice155 = state.slice100 & ~state.slice42;
            state.slice155 = state.slice100 ^ state.slice155;
            state.slice117 = state.slice155 ^ state.slice117;
            state.slice100 = state.slice100 & ~state.slice42;
            state.slice100 = state.slice137 ^ state.slice100;
            state.slice82 = state.slice100 ^ state.slice82;
            state.slice100 = state.slice4 & ~state.slice42;
            state.slice100 = state.slice153 ^ state.slice100;
            state.slice100 = state.slice100 & ~state.slice58;
            // slice153 is replaced by slice4 OR slice26 only after every use of its earlier value,
            // slice26 AND slice4.
            state.slice153 = state.slice4 | state.slice26;
            state.slice100 = state.slice153 ^ state.slice100;
            // (slice153 AND NOT slice42) XOR slice153 equals slice153 AND slice42. Gated by
            // slice58 and XORed with slice123 (slice4 AND NOT slice42), it becomes slice137.
            state.slice137 = state.slice153 & ~state.slice42;
            state.slice137 = state.slice153 ^ state.slice137;
            state.slice137 = state.slice58 & state.slice137;
            state.slice137 = state.slice123 ^ state.slice137;
            state.slice123 = state.slice42 | state.slice153;
            state.slice123 = state.slice153 ^ state.slice123;
            state.slice155 = state.slice58 | state.slice123;
            state.slice155 = state.slice127 ^ state.slice155;
            state.slice152 = state.slice123 ^ state.slice152;
            state.slice127 = state.slice123 & state.slice58;
            // slice153 is slice4 OR slice26, so slice153 AND NOT slice4 is slice26 AND NOT slice4.
            // It is folded into slice85 and slice127 before being widened by slice58.
            state.slice132 = state.slice153 & ~state.slice4;
            state.slice85 = state.slice132 ^ state.slice85;
            state.slice127 = state.slice132 ^ state.slice127;
            state.slice132 = state.slice58 | state.slice132;
            state.slice132 = state.slice123 ^ state.slice132;
            state.slice103 = state.slice153 ^ state.slice103;
            state.slice103 = state.slice58 | state.slice103;
            state.slice103 = state.slice73 ^ state.slice103;
            // A last gated pair from the slice37 run, reading the incoming slice93 and slice88,
            // goes through slice74 into slice2.
            state.slice93 = state.slice37 & ~state.slice93;
            state.slice93 = state.slice88 ^ state.slice93;
            state.slice74 = state.slice93 ^ state.slice74;
            // slice2 is replaced here. From this step on, slice2 is combined with slice40,
            // slice24, slice32 and slice10 in a group whose results later pair with slice34.
            state.slice2 = state.slice74 ^ state.slice2;
            // (slice26 AND NOT slice2) XOR slice2 equals slice26 OR slice2. With slice2=1 the XOR
            // gives 1, and with slice2=0 it gives slice26.
            state.slice74 = state.slice26 & ~state.slice2;
            state.slice74 = state.slice2 ^ state.slice74;
            state.slice93 = state.slice2 & ~state.slice40;
            state.slice88 = state.slice2 ^ state.slice40;
            // slice73 = slice2 AND NOT slice24 feeds slice153 and slice122 before being reused for
            // slice2 AND NOT slice10.
            state.slice73 = state.slice2 & ~state.slice24;
            state.slice153 = state.slice73 & ~state.slice40;
            state.slice122 = state.slice73 ^ state.slice122;
            state.slice122 = state.slice32 & ~state.slice122;
            state.slice73 = state.slice2 & ~state.slice10;
            state.slice123 = state.slice40 | state.slice2;
            // slice138 = slice24 AND slice2 is read by slice89, slice153, slice123, slice150,
            // slice107 and slice115 before it is reassigned to slice2 AND NOT slice40.
            state.slice138 = state.slice24 & state.slice2;
            state.slice89 = state.slice138 & ~state.slice40;
            state.slice153 = state.slice138 ^ state.slice153;
            state.slice153 = state.slice32 | state.slice153;
            state.slice123 = state.slice138 ^ state.slice123;
            state.slice123 = state.slice123 ^ state.slice32;
            // slice2 AND NOT slice138 reduces to slice2 AND NOT slice24. slice111 is widened from
            // it by slice40, and slice110 is masked by NOT slice32 before slice111 is widened
            // again by OR slice32.
            state.slice150 = state.slice2 & ~state.slice138;
            state.slice111 = state.slice40 | state.slice150;
            state.slice110 = state.slice111 & ~state.slice32;
            state.slice111 = state.slice111 | state.slice32;
            state.slice93 = state.slice150 ^ state.slice93;
            state.slice107 = state.slice138 & ~state.slice32;
            state.slice78 = state.slice2 & ~state.slice32;
            state.slice114 = state.slice24 & ~state.slice2;
            state.slice115 = state.slice114 & ~state.slice40;
            state.slice131 = state.slice114 & ~state.slice40;
            state.slice131 = state.slice2 ^ state.slice131;
            state.slice131 = state.slice32 & state.slice131;
            state.slice131 = state.slice150 ^ state.slice131;
            state.slice95 = state.slice114 ^ state.slice95;
            state.slice95 = state.slice95 & ~state.slice32;
            // slice114 is widened in stages: slice24 OR slice2, then OR slice40, then OR slice32.
            // Each intermediate is read (by slice115, slice122 and slice107) before the next
            // widening, so the order matters.
            state.slice114 = state.slice24 | state.slice2;
            state.slice115 = state.slice114 ^ state.slice115;
            state.slice78 = state.slice115 ^ state.slice78;
            state.slice115 = state.slice40 | state.slice114;
            state.slice115 = state.slice138 ^ state.slice115;
            state.slice115 = state.slice115 | state.slice32;
            state.slice115 = state.slice114 ^ state.slice115;
            state.slice114 = state.slice40 | state.slice114;
            state.slice122 = state.slice114 ^ state.slice122;
            state.slice107 = state.slice114 ^ state.slice107;
            state.slice114 = state.slice114 | state.slice32;
            // slice138 is reused for slice2 AND NOT slice40. slice69 masks it by NOT slice32 and
            // XORs it with slice88, which still holds slice2 XOR slice40.
            state.slice138 = state.slice2 & ~state.slice40;
            state.slice69 = state.slice138 & ~state.slice32;
            state.slice69 = state.slice88 ^ state.slice69;
            // slice88 becomes slice24 XOR slice2. slice70 and slice145 are built from slice40 OR
            // slice88, and slice88 ends as slice24 XOR slice2 XOR slice40, folded into slice110.
            state.slice88 = state.slice24 ^ state.slice2;
            state.slice70 = state.slice40 | state.slice88;
            state.slice70 = state.slice70 | state.slice32;
            state.slice145 = state.slice40 | state.slice88;
            state.slice145 = state.slice2 ^ state.slice145;
            state.slice70 = state.slice145 ^ state.slice70;
            // slice13 absorbs slice88 and passes into slice114 before it is reused for slice138
            // XOR (slice32 AND slice88 AND NOT slice40).
            state.slice13 = state.slice88 ^ state.slice13;
            state.slice114 = state.slice13 ^ state.slice114;
            state.slice13 = state.slice88 & ~state.slice40;
            state.slice13 = state.slice32 & state.slice13;
            state.slice13 = state.slice138 ^ state.slice13;
            state.slice67 = state.slice88 ^ state.slice67;
            state.slice95 = state.slice67 ^ state.slice95;
            state.slice89 = state.slice88 ^ state.slice89;
            state.slice153 = state.slice89 ^ state.slice153;
            state.slice88 = state.slice88 ^ state.slice40;
            state.slice110 = state.slice88 ^ state.slice110;
            state.slice113 = state.slice113 & ~state.slice37;
            state.slice113 = state.slice133 ^ state.slice113;
            // slice130 is replaced here by slice113 AND NOT its own incoming value. All earlier
            // reads of slice130, for slice18, slice75, slice118 and slice84, saw the incoming
            // value.
            state.slice130 = state.slice113 & ~state.slice130;
            state.slice130 = state.slice140 ^ state.slice130;
            state.slice140 = state.slice59 & state.slice130;
            state.slice140 = state.slice18 ^ state.slice140;
            // slice34 absorbs the value. With slice26, slice2, slice10, slice86 and slice105 it
            // drives the next group, whose results are XORed together and end in slice39 and
            // slice43.
            state.slice34 = state.slice140 ^ state.slice34;
            // Values built in the slice4 group are chosen here by OR slice34 or AND NOT slice34
            // and then gated by slice50.
            state.slice103 = state.slice34 | state.slice103;
            state.slice103 = state.slice85 ^ state.slice103;
            state.slice132 = state.slice132 & ~state.slice34;
            state.slice132 = state.slice127 ^ state.slice132;
            state.slice132 = state.slice50 & ~state.slice132;
            state.slice127 = state.slice26 & state.slice34;
            state.slice85 = state.slice127 & ~state.slice10;
            // slice140 = slice34 OR slice2, so slice133 = slice140 AND NOT slice2 is slice34 AND
            // NOT slice2. slice88, slice89 and slice133 each take slice26 AND NOT slice133, and
            // slice133 is overwritten last so the other two read the unaltered mask.
            state.slice140 = state.slice34 | state.slice2;
            state.slice113 = state.slice140 | state.slice10;
            state.slice133 = state.slice140 & ~state.slice2;
            state.slice88 = state.slice26 & ~state.slice133;
            state.slice89 = state.slice26 & ~state.slice133;
            state.slice133 = state.slice26 & ~state.slice133;
            state.slice133 = state.slice2 ^ state.slice133;
            state.slice133 = state.slice133 & ~state.slice10;
            // slice67 = slice10 OR (slice26 AND NOT (slice34 OR slice2)), read later in the chain
            // that ends in slice43.
            state.slice67 = state.slice26 & ~state.slice140;
            state.slice67 = state.slice10 | state.slice67;
            // slice138 = slice2 AND slice34. slice157 = slice2 AND NOT slice138 is slice2 AND NOT
            // slice34, and slice71 becomes slice138 XOR (slice26 AND slice138).
            state.slice138 = state.slice2 & state.slice34;
            state.slice89 = state.slice138 ^ state.slice89;
            state.slice145 = state.slice89 & ~state.slice10;
            state.slice157 = state.slice2 & ~state.slice138;
            state.slice71 = state.slice26 & state.slice138;
            state.slice71 = state.slice138 ^ state.slice71;
            state.slice113 = state.slice71 ^ state.slice113;
            state.slice152 = state.slice152 & ~state.slice34;
            state.slice152 = state.slice81 ^ state.slice152;
            state.slice152 = state.slice50 & ~state.slice152;
            state.slice152 = state.slice103 ^ state.slice152;
            // slice47 is replaced here, and earlier reads used the incoming value. slice152 then
            // becomes the new slice47 AND slice65, where slice65 still holds slice31 OR slice55.
            state.slice47 = state.slice152 ^ state.slice47;
            state.slice152 = state.slice47 & state.slice65;
            // slice101 is chosen by AND NOT slice34 and combined with the old slice137 before
            // slice137 is overwritten.
            state.slice101 = state.slice101 & ~state.slice34;
            state.slice101 = state.slice137 ^ state.slice101;
            state.slice101 = state.slice50 & ~state.slice101;
            // slice34 AND NOT slice2 is the same value slice133 held before it was overwritten.
            state.slice137 = state.slice34 & ~state.slice2;
            state.slice103 = state.slice26 & state.slice137;
            state.slice103 = state.slice138 ^ state.slice103;
            state.slice85 = state.slice103 ^ state.slice85;
            // slice86 and slice105 are the last gates in this group. The branches are ANDed with
            // slice86 and then masked by NOT slice105 or ORed with slice105.
            state.slice85 = state.slice86 & state.slice85;
            state.slice85 = state.slice113 ^ state.slice85;
            state.slice85 = state.slice85 & ~state.slice105;
            state.slice103 = state.slice86 & state.slice103;
            state.slice113 = state.slice26 & state.slice137;
            state.slice113 = state.slice140 ^ state.slice113;
            state.slice113 = state.slice113 | state.slice10;
            state.slice113 = state.slice74 ^ state.slice113;
            state.slice113 = state.slice86 & ~state.slice113;
            // slice96 is chosen by OR slice34 and combined with slice120 and slice101, and the
            // result goes into slice21.
            state.slice96 = state.slice34 | state.slice96;
            state.slice96 = state.slice120 ^ state.slice96;
            state.slice101 = state.slice96 ^ state.slice101;
            state.slice21 = state.slice101 ^ state.slice21;
            // slice21 is updated. slice96 and slice101 both become slice29 AND NOT (slice5 XOR
            // slice21), and (slice21 AND NOT slice5) XOR slice5 leaves slice120 holding slice5 OR
            // slice21.
            state.slice101 = state.slice5 ^ state.slice21;
            state.slice96 = state.slice29 & ~state.slice101;
            state.slice101 = state.slice29 & ~state.slice101;
            state.slice120 = state.slice21 & ~state.slice5;
            state.slice120 = state.slice5 ^ state.slice120;
            // slice26 AND NOT slice34 is computed twice because slice74 is overwritten in between.
            // One copy goes through slice138 into slice145, and the other through slice2, slice10
            // and slice89.
            state.slice74 = state.slice26 & ~state.slice34;
            state.slice74 = state.slice138 ^ state.slice74;
            state.slice145 = state.slice74 ^ state.slice145;
            state.slice145 = state.slice86 & ~state.slice145;
            state.slice74 = state.slice26 & ~state.slice34;
            state.slice74 = state.slice2 ^ state.slice74;
            state.slice74 = state.slice74 & ~state.slice10;
            state.slice74 = state.slice89 ^ state.slice74;
            state.slice74 = state.slice86 & state.slice74;
            // slice89 = slice2 AND NOT slice34, the same value as slice157. slice138 and slice140
            // are built from it before slice89 is narrowed by slice26 and later replaced by
            // slice34 XOR slice2.
            state.slice89 = state.slice2 & ~state.slice34;
            state.slice138 = state.slice26 & state.slice89;
            state.slice138 = state.slice34 ^ state.slice138;
            state.slice138 = state.slice138 | state.slice10;
            // slice140 = slice89 XOR slice26. slice81 and slice127 take its AND and AND NOT with
            // slice10, and slice73 absorbs it before slice74 does.
            state.slice140 = state.slice89 ^ state.slice26;
            state.slice81 = state.slice10 & state.slice140;
            state.slice81 = state.slice127 ^ state.slice81;
            state.slice81 = state.slice86 & state.slice81;
            state.slice127 = state.slice140 & ~state.slice10;
            state.slice73 = state.slice140 ^ state.slice73;
            state.slice74 = state.slice73 ^ state.slice74;
            state.slice74 = state.slice74 & ~state.slice105;
            state.slice89 = state.slice26 & state.slice89;
            state.slice138 = state.slice89 ^ state.slice138;
            state.slice138 = state.slice86 & state.slice138;
            state.slice89 = state.slice34 ^ state.slice2;
            state.slice73 = state.slice26 & ~state.slice89;
            state.slice73 = state.slice137 ^ state.slice73;
            state.slice73 = state.slice10 & state.slice73;
            state.slice73 = state.slice71 ^ state.slice73;
            state.slice73 = state.slice86 & ~state.slice73;
            state.slice127 = state.slice89 ^ state.slice127;
            state.slice81 = state.slice127 ^ state.slice81;
            state.slice81 = state.slice81 | state.slice105;
            // slice127 becomes slice89 XOR slice10 and, through slice145 and slice74, finishes the
            // value that goes into slice39.
            state.slice127 = state.slice89 ^ state.slice10;
            state.slice145 = state.slice127 ^ state.slice145;
            state.slice74 = state.slice145 ^ state.slice74;
            // slice39 is replaced here, and earlier reads used the incoming value. The block below
            // combines the new slice39 with slice31, slice61, slice47, slice63, slice23 and the
            // slice31/slice55 functions made above, and its partial results are XORed into fields
            // such as slice152, slice145, slice65 and slice97.
            state.slice39 = state.slice74 ^ state.slice39;
            // slice74 = (slice39 OR slice31) AND NOT slice47. The same OR is recomputed for
            // slice145 and slice71 because the fields holding it are overwritten right away.
            state.slice74 = state.slice39 | state.slice31;
            state.slice74 = state.slice74 & ~state.slice47;
            state.slice145 = state.slice31 & ~state.slice39;
            state.slice152 = state.slice145 ^ state.slice152;
            state.slice152 = state.slice63 & ~state.slice152;
            state.slice145 = state.slice39 | state.slice31;
            state.slice145 = state.slice65 ^ state.slice145;
            state.slice127 = state.slice145 & state.slice47;
            state.slice145 = state.slice145 & state.slice47;
            state.slice71 = state.slice39 | state.slice31;
            state.slice71 = state.slice151 ^ state.slice71;
            state.slice137 = state.slice47 & ~state.slice71;
            state.slice136 = state.slice39 | state.slice136;
            state.slice136 = state.slice31 ^ state.slice136;
            // (slice61 AND NOT slice39) XOR slice61 equals slice61 AND slice39. slice160 and
            // slice94 are masks of it by NOT slice31 and NOT slice23.
            state.slice128 = state.slice61 & ~state.slice39;
            state.slice128 = state.slice61 ^ state.slice128;
            state.slice160 = state.slice128 & ~state.slice31;
            state.slice94 = state.slice128 & ~state.slice23;
            state.slice68 = state.slice65 & ~state.slice39;
            state.slice68 = state.slice97 ^ state.slice68;
            state.slice145 = state.slice68 ^ state.slice145;
            state.slice145 = state.slice63 & ~state.slice145;
            // (slice39 OR slice61) XOR slice61 equals slice39 AND NOT slice61. slice76 and slice68
            // both get it ANDed with slice31.
            state.slice68 = state.slice39 | state.slice61;
            state.slice68 = state.slice61 ^ state.slice68;
            state.slice76 = state.slice68 & state.slice31;
            state.slice68 = state.slice68 & state.slice31;
            // slice141 still holds slice55 AND NOT slice31. slice39 OR slice141 goes into slice64
            // first, then the same OR replaces slice141, which is XORed with slice65.
            state.slice64 = state.slice39 | state.slice141;
            state.slice80 = state.slice47 | state.slice64;
            state.slice80 = state.slice71 ^ state.slice80;
            state.slice152 = state.slice80 ^ state.slice152;
            state.slice127 = state.slice64 ^ state.slice127;
            state.slice127 = state.slice63 & ~state.slice127;
            state.slice141 = state.slice39 | state.slice141;
            state.slice141 = state.slice65 ^ state.slice141;
            state.slice137 = state.slice141 ^ state.slice137;
            state.slice64 = state.slice31 & ~state.slice39;
            state.slice64 = state.slice142 ^ state.slice64;
            state.slice64 = state.slice64 & ~state.slice47;
            state.slice64 = state.slice141 ^ state.slice64;
            state.slice64 = state.slice63 & state.slice64;
            // slice77 AND NOT slice39 is slice31 AND NOT slice55 AND NOT slice39. It is used
            // twice, via slice80 and via slice74, because slice74 is refilled after being consumed
            // by slice145.
            state.slice80 = state.slice77 & ~state.slice39;
            state.slice80 = state.slice55 ^ state.slice80;
            state.slice74 = state.slice80 ^ state.slice74;
            state.slice145 = state.slice74 ^ state.slice145;
            state.slice74 = state.slice77 & ~state.slice39;
            state.slice71 = state.slice39 | state.slice61;
            state.slice71 = state.slice31 & ~state.slice71;
            state.slice71 = state.slice23 | state.slice71;
            // slice124 = slice39 OR slice65. slice56 = slice151 XOR (slice39 OR slice97), masked
            // by NOT slice47, is combined with it and folded into slice64.
            state.slice124 = state.slice39 | state.slice65;
            state.slice56 = state.slice39 | state.slice97;
            state.slice56 = state.slice151 ^ state.slice56;
            state.slice56 = state.slice47 & ~state.slice56;
            state.slice56 = state.slice124 ^ state.slice56;
            state.slice64 = state.slice56 ^ state.slice64;
            // slice65 (slice31 OR slice55) is XORed with slice39 and masked by slice47. slice56 =
            // (slice39 OR slice97) XOR slice97, which is slice39 AND NOT slice97, is XORed in, and
            // the result is gated by slice63.
            state.slice65 = state.slice65 ^ state.slice39;
            state.slice65 = state.slice65 & state.slice47;
            state.slice56 = state.slice39 | state.slice97;
            state.slice56 = state.slice97 ^ state.slice56;
            state.slice65 = state.slice56 ^ state.slice65;
            state.slice65 = state.slice63 & state.slice65;
            state.slice124 = state.slice56 & ~state.slice47;
            state.slice124 = state.slice141 ^ state.slice124;
            state.slice127 = state.slice124 ^ state.slice127;
            // slice77 still holds slice31 AND NOT slice55. It is narrowed by NOT slice39 and
            // combined with slice151 (slice55 AND slice31) before slice151 is reused.
            state.slice77 = state.slice77 & ~state.slice39;
            state.slice77 = state.slice151 ^ state.slice77;
            state.slice151 = state.slice47 & ~state.slice77;
            state.slice151 = state.slice136 ^ state.slice151;
            // slice136 is reused for slice47 AND NOT (slice39 OR slice55), XORed with slice80, and
            // folded into slice65.
            state.slice136 = state.slice39 | state.slice55;
            state.slice136 = state.slice47 & ~state.slice136;
            state.slice136 = state.slice80 ^ state.slice136;
            state.slice65 = state.slice136 ^ state.slice65;
            state.slice136 = state.slice39 | state.slice61;
            state.slice80 = state.slice47 & ~state.slice39;
            state.slice80 = state.slice74 ^ state.slice80;
            state.slice80 = state.slice63 & ~state.slice80;
            state.slice80 = state.slice151 ^ state.slice80;
            // slice151 becomes slice61 XOR slice39. The steps ending in slice160, slice71 and
            // slice142 each finish with OR slice23, so every lane where slice23 is set comes out
            // as 1 in those three.
            state.slice151 = state.slice61 ^ state.slice39;
            state.slice160 = state.slice151 ^ state.slice160;
            state.slice160 = state.slice23 | state.slice160;
            // slice97 still holds slice31 AND NOT slice55. It is XORed with slice39, masked by
            // slice47, combined with slice56, gated by NOT slice63 and XORed with slice137.
            state.slice97 = state.slice97 ^ state.slice39;
            state.slice97 = state.slice97 & state.slice47;
            state.slice97 = state.slice56 ^ state.slice97;
            state.slice97 = state.slice63 & ~state.slice97;
            state.slice97 = state.slice137 ^ state.slice97;
            state.slice137 = state.slice142 ^ state.slice39;
            state.slice137 = state.slice47 & ~state.slice137;
            state.slice137 = state.slice77 ^ state.slice137;
            state.slice137 = state.slice63 & state.slice137;
            // slice142 still holds slice55 AND NOT slice31. Its first use here, slice142 XOR
            // slice39, is taken before it is narrowed by NOT slice39.
            state.slice142 = state.slice142 & ~state.slice39;
            state.slice142 = state.slice31 ^ state.slice142;
            state.slice142 = state.slice47 & ~state.slice142;
            state.slice137 = state.slice142 ^ state.slice137;
            state.slice142 = state.slice61 & ~state.slice39;
            state.slice142 = state.slice31 | state.slice142;
            state.slice142 = state.slice151 ^ state.slice142;
            state.slice142 = state.slice23 | state.slice142;
            // These steps finish the slice34 group by chaining XORs through slice88, slice67,
            // slice113, slice138 and slice81, ending in slice43. slice67 is reused as slice10 AND
            // slice89 after its first value has gone into slice113.
            state.slice88 = state.slice89 ^ state.slice88;
            state.slice67 = state.slice88 ^ state.slice67;
            state.slice113 = state.slice67 ^ state.slice113;
            state.slice67 = state.slice10 & state.slice89;
            state.slice67 = state.slice140 ^ state.slice67;
            state.slice138 = state.slice67 ^ state.slice138;
            state.slice81 = state.slice138 ^ state.slice81;
            state.slice43 = state.slice81 ^ state.slice43;
            // slice43 is updated and, together with slice5, slice51, slice112, slice118, slice121,
            // slice35 and slice27, drives the last large group. slice81 and slice138 both start
            // from slice135 AND NOT slice43, where slice135 is slice5 OR slice51.
            state.slice81 = state.slice135 & ~state.slice43;
            state.slice138 = state.slice135 & ~state.slice43;
            state.slice138 = state.slice159 ^ state.slice138;
            state.slice67 = state.slice121 & state.slice138;
            state.slice140 = state.slice112 & ~state.slice43;
            state.slice140 = state.slice121 & state.slice140;
            state.slice88 = state.slice129 & ~state.slice43;
            state.slice88 = state.slice164 ^ state.slice88;
            state.slice88 = state.slice35 & ~state.slice88;
            state.slice77 = state.slice43 | state.slice5;
            state.slice77 = state.slice51 ^ state.slice77;
            state.slice77 = state.slice121 & state.slice77;
            state.slice56 = state.slice5 & ~state.slice43;
            state.slice56 = state.slice51 ^ state.slice56;
            state.slice74 = state.slice5 & ~state.slice43;
            state.slice74 = state.slice135 ^ state.slice74;
            state.slice74 = state.slice121 & state.slice74;
            state.slice124 = state.slice5 & ~state.slice43;
            state.slice124 = state.slice159 ^ state.slice124;
            state.slice74 = state.slice124 ^ state.slice74;
            state.slice74 = state.slice35 & ~state.slice74;
            state.slice124 = state.slice43 | state.slice112;
            state.slice141 = state.slice121 & ~state.slice124;
            // slice104 is used as a temporary over and over. Each value is consumed, by slice140,
            // slice139, slice88 or slice159, before the next assignment replaces it.
            state.slice104 = state.slice129 ^ state.slice43;
            state.slice140 = state.slice104 ^ state.slice140;
            state.slice104 = state.slice135 & ~state.slice43;
            state.slice104 = state.slice5 ^ state.slice104;
            state.slice104 = state.slice104 | state.slice121;
            state.slice104 = state.slice56 ^ state.slice104;
            // slice139 = slice35 AND NOT (slice81 XOR (slice121 AND (slice118 XOR slice43))),
            // XORed with the slice104 value just built. It is read only after slice27 gates
            // slice77.
            state.slice139 = state.slice118 ^ state.slice43;
            state.slice139 = state.slice121 & state.slice139;
            state.slice139 = state.slice81 ^ state.slice139;
            state.slice139 = state.slice35 & ~state.slice139;
            state.slice139 = state.slice104 ^ state.slice139;
            state.slice104 = state.slice43 | state.slice118;
            state.slice104 = state.slice121 & state.slice104;
            state.slice104 = state.slice138 ^ state.slice104;
            state.slice88 = state.slice104 ^ state.slice88;
            state.slice104 = state.slice5 & ~state.slice43;
            state.slice104 = state.slice118 ^ state.slice104;
            state.slice104 = state.slice121 & ~state.slice104;
            // slice129 (slice5 AND NOT slice51) is masked by NOT slice43 and XORed with slice135
            // at its last read as slice5 OR slice51. slice135 is replaced on the next step.
            state.slice129 = state.slice129 & ~state.slice43;
            state.slice129 = state.slice135 ^ state.slice129;
            state.slice135 = state.slice43 | state.slice5;
            state.slice135 = state.slice112 ^ state.slice135;
            state.slice135 = state.slice135 | state.slice121;
            state.slice135 = state.slice124 ^ state.slice135;
            state.slice135 = state.slice35 & state.slice135;
            state.slice135 = state.slice140 ^ state.slice135;
            // slice27 AND NOT the combination is kept in slice135, which is then XORed with
            // slice74 and slice86 in the following steps.
            state.slice135 = state.slice27 & ~state.slice135;
            state.slice159 = state.slice43 | state.slice159;
            state.slice159 = state.slice112 ^ state.slice159;
            state.slice67 = state.slice159 ^ state.slice67;
            // slice164 still holds slice51 AND NOT slice5, so slice159 becomes that XOR slice43.
            // slice140, slice56 and slice159 itself are derived from it.
            state.slice159 = state.slice164 ^ state.slice43;
            state.slice140 = state.slice121 & state.slice159;
            state.slice140 = state.slice56 ^ state.slice140;
            state.slice56 = state.slice159 ^ state.slice121;
            state.slice74 = state.slice56 ^ state.slice74;
            state.slice135 = state.slice74 ^ state.slice135;
            state.slice135 = state.slice135 ^ state.slice86;
            state.slice159 = state.slice121 & ~state.slice159;
            state.slice159 = state.slice129 ^ state.slice159;
            state.slice159 = state.slice35 & state.slice159;
            state.slice159 = state.slice164 ^ state.slice159;
            state.slice159 = state.slice27 & ~state.slice159;
            // (slice5 AND NOT slice43) XOR slice5 equals slice5 AND slice43. A lane with slice43=1
            // gives 0 XOR 1 = 1; one with slice43=0 gives 1 XOR 1 = 0.
            state.slice164 = state.slice5 & ~state.slice43;
            state.slice164 = state.slice5 ^ state.slice164;
            state.slice104 = state.slice164 ^ state.slice104;
            state.slice104 = state.slice35 & ~state.slice104;
            state.slice104 = state.slice67 ^ state.slice104;
            state.slice159 = state.slice104 ^ state.slice159;
            // slice46 is replaced here. Its earlier reads, as the OR or AND NOT gate in the
            // slice62 block, used the incoming value.
            state.slice46 = state.slice159 ^ state.slice46;
            state.slice159 = state.slice43 | state.slice51;
            state.slice159 = state.slice112 ^ state.slice159;
            state.slice77 = state.slice159 ^ state.slice77;
            state.slice77 = state.slice35 & ~state.slice77;
            state.slice77 = state.slice140 ^ state.slice77;
            state.slice77 = state.slice77 & state.slice27;
            state.slice77 = state.slice139 ^ state.slice77;
            // slice6 is replaced here, after every read of it in the slice60 and slice52 groups,
            // so all of those used the incoming value.
            state.slice6 = state.slice77 ^ state.slice6;
            // slice77 is reused for slice43 OR slice5 and folded into slice141, which holds
            // slice121 AND NOT (slice43 OR slice112). It is then combined with slice118 and gated
            // by slice35 and slice27.
            state.slice77 = state.slice43 | state.slice5;
            state.slice141 = state.slice77 ^ state.slice141;
            state.slice118 = state.slice118 & ~state.slice43;
            state.slice118 = state.slice35 & state.slice118;
            state.slice118 = state.slice141 ^ state.slice118;
            state.slice118 = state.slice27 & state.slice118;
            state.slice118 = state.slice88 ^ state.slice118;
            // slice20 takes the final value of the slice43 block by XOR.
            state.slice20 = state.slice118 ^ state.slice20;
            // slice89 at this point is slice34 XOR slice2. Masked by slice26 and XORed with
            // slice157 (slice2 AND NOT slice34) and slice103, then ORed with slice105 and XORed
            // with slice113, it is folded into slice45.
            state.slice89 = state.slice26 & state.slice89;
            state.slice89 = state.slice157 ^ state.slice89;
            state.slice103 = state.slice89 ^ state.slice103;
            state.slice103 = state.slice105 | state.slice103;
            state.slice103 = state.slice113 ^ state.slice103;
            state.slice45 = state.slice103 ^ state.slice45;
            // slice103 = slice45 OR slice29, so slice113 = (slice53 OR slice45 OR slice29) XOR
            // slice29, which equals (slice53 OR slice45) AND NOT slice29.
            state.slice103 = state.slice45 | state.slice29;
            state.slice113 = state.slice53 | state.slice103;
            state.slice113 = state.slice29 ^ state.slice113;
            // (slice53 OR slice45) XOR slice45 equals slice53 AND NOT slice45.
            state.slice89 = state.slice53 | state.slice45;
            state.slice89 = state.slice45 ^ state.slice89;
            // slice157 takes slice45 AND NOT slice53, the mirror of slice89. The method ends here
            // with every field holding its last assigned value, and a second call starts from
            // these values, not from those the first call saw.
            state.slice157 = state.slice45 & ~state.slice53;
        }
    }
}
