/*
 * Holds a flat set of long words and nothing else: there is no constructor, method or initializer,
 * so a new instance starts with every word at 0. The fields are package-private and mutable, so
 * any class in this package handed the same instance reads what another class wrote into it. The
 * result of several transforms run on one state therefore depends on the order they run in.
 * Nothing clears the words between uses, so a reused instance carries over the values left by the
 * last transform, while a fresh instance starts from zeros.
 */
package unnamed;

/**
 * The words that the bitsliced transforms (BitsliceRound, BitsliceRoundFunction, BitsliceSubstitution,
 * BitslicedSbox) read and write in place; several transforms built on one state share them.
 */
final class CipherState {
    /**
     * The lane words, like the other two groups, are separate named fields rather than array
     * elements, so code must address each by name and cannot step through them with an index. Each
     * is a 64-bit Java long, and arithmetic on them wraps around on overflow without any
     * exception.
     */
    long lane0, lane1, lane2, lane3, lane4, lane5, lane6, lane7, lane8, lane10;
    long lane11, lane12, lane13, lane14, lane15, lane17, lane18, lane19, lane20, lane21;
    long lane23, lane24, lane26, lane27, lane28, lane29, lane30, lane31, lane33, lane34;
    long lane35, lane36, lane37, lane38, lane39, lane40, lane41, lane42, lane43, lane44;
    long lane45, lane47, lane48, lane49, lane50, lane51, lane52, lane53, lane55, lane56;
    long lane57, lane58, lane60, lane63, lane64, lane65, lane66, lane67, lane68, lane69;
    long lane70, lane71, lane72, lane73, lane74, lane76, lane78, lane81, lane82, lane83;
    long lane84, lane85, lane86, lane87, lane88, lane89, lane90, lane91, lane92, lane93;
    long lane94, lane95, lane96, lane97, lane98, lane99, lane100, lane101, lane102, lane104;
    long lane105, lane108, lane109, lane110, lane111, lane112, lane113, lane114, lane115, lane117;
    long lane118, lane119, lane121, lane122, lane123, lane124, lane125, lane126, lane127, lane128;
    long lane130, lane131, lane132, lane133, lane134, lane135, lane136, lane137, lane138, lane139;
    long lane140, lane141, lane142, lane143, lane144, lane146, lane147, lane148, lane149, lane150;
    long lane151, lane153, lane154, lane155, lane156, lane157, lane158, lane160, lane161, lane162;
    long lane163, lane164, lane165, lane166, lane167, lane168, lane171, lane172, lane173, lane174;
    long lane175, lane176, lane177, lane178, lane179, lane180, lane181, lane182, lane183, lane184;
    long lane185, lane186, lane187;
    /**
     * The slice words run without a gap from slice0 to slice188, giving 189 fields in this group.
     */
    long slice0, slice1, slice2, slice3, slice4, slice5, slice6, slice7, slice8, slice9;
    long slice10, slice11, slice12, slice13, slice14, slice15, slice16, slice17, slice18, slice19;
    long slice20, slice21, slice22, slice23, slice24, slice25, slice26, slice27, slice28, slice29;
    long slice30, slice31, slice32, slice33, slice34, slice35, slice36, slice37, slice38, slice39;
    long slice40, slice41, slice42, slice43, slice44, slice45, slice46, slice47, slice48, slice49;
    long slice50, slice51, slice52, slice53, slice54, slice55, slice56, slice57, slice58, slice59;
    long slice60, slice61, slice62, slice63, slice64, slice65, slice66, slice67, slice68, slice69;
    long slice70, slice71, slice72, slice73, slice74, slice75, slice76, slice77, slice78, slice79;
    long slice80, slice81, slice82, slice83, slice84, slice85, slice86, slice87, slice88, slice89;
    long slice90, slice91, slice92, slice93, slice94, slice95, slice96, slice97, slice98, slice99;
    long slice100, slice101, slice102, slice103, slice104, slice105, slice106, slice107, slice108, slice109;
    long slice110, slice111, slice112, slice113, slice114, slice115, slice116, slice117, slice118, slice119;
    long slice120, slice121, slice122, slice123, slice124, slice125, slice126, slice127, slice128, slice129;
    long slice130, slice131, slice132, slice133, slice134, slice135, slice136, slice137, slice138, slice139;
    long slice140, slice141, slice142, slice143, slice144, slice145, slice146, slice147, slice148, slice149;
    long slice150, slice151, slice152, slice153, slice154, slice155, slice156, slice157, slice158, slice159;
    long slice160, slice161, slice162, slice163, slice164, slice165, slice166, slice167, slice168, slice169;
    long slice170, slice171, slice172, slice173, slice174, slice175, slice176, slice177, slice178, slice179;
    long slice180, slice181, slice182, slice183, slice184, slice185, slice186, slice187, slice188;
    /**
     * The w words form the third group. Because they are fields of the shared state rather than
     * locals, a value one transform writes here stays visible to the next transform run on the
     * same instance.
     */
    long w0, w1, w2, w3, w4, w5, w6, w7, w8, w9;
    long w10, w11, w13, w14, w15, w16, w17, w18, w19, w20;
    long w21, w22, w23, w24, w25, w26, w27, w28, w29, w31;
    long w32, w33, w34, w35, w36, w37, w38, w39, w40, w41;
    long w42, w44, w45, w47, w48, w49, w50, w52, w53, w54;
    long w56, w57, w58, w59, w60, w61, w62, w63, w64, w65;
    long w66, w67, w68, w69, w70, w71, w72, w73, w74, w75;
    long w76, w77, w78, w79, w80, w81, w82, w84, w85, w86;
    long w87, w88, w89, w91, w92, w93, w94, w95, w96, w97;
    long w98, w99, w100, w101, w102, w103, w104, w105, w106, w107;
    long w108, w110, w111, w112, w113, w114, w115, w116, w117, w118;
    long w119, w120, w121, w122, w123, w124, w125, w126, w127, w128;
    long w129, w130, w131, w132, w133, w134, w135, w136, w137, w138;
    long w139, w140, w141, w142, w143, w144, w145, w146, w147, w149;
    long w150, w151, w152, w153, w154, w155, w157, w158, w159, w160;
    long w161, w162, w163, w164;
}
