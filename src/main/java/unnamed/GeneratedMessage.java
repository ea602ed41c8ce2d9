/*
 * Holds one fixed-layout record of 133 indexed fields on top of RecordBase. Index 55 holds a
 * NestedMessage, 110 a map of strings to FieldValue, and 111 and 117 lists; every other index is
 * read as a Long, as the casts in mergeFrom show. The constructor registers each index with the
 * base class before any other method can run. mergeFrom walks indices 0 to 132 in order, combines
 * the other record's value with this one's through the base class merge helpers, and writes back
 * only non-null results. The typed getters and setters read and write the same indexed store, and
 * the mutable collection getters and the sub-message getter create a value when the slot is empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Final, so no subclass can change the index layout that the constructor registers and that the
 * casts in mergeFrom and the getters rely on. mergeFrom expects its argument to have exactly this
 * layout.
 */
public final class GeneratedMessage extends RecordBase {
    /**
     * Class-wide value returned by getTypeId. It is static, so every instance reports the same
     * number whatever its field contents.
     */
    private static int typeId = 753594659;

    // Registers the 133 fields of this message.
    public GeneratedMessage() {
        // The base constructor runs first, as Java requires, so every registerField call below
        // runs against a fully constructed RecordBase.
        super(1);
        // Indices 0 through 132 are each registered with the same three trailing arguments. This
        // includes 55, 110, 111 and 117, which mergeFrom treats as a sub-message, a map and two
        // lists, so the registration itself does not set them apart. Adding a field means adding a
        // registration here and a matching merge step in mergeFrom at the same index.
        registerField(0, 0, false, null);
        registerField(1, 0, false, null);
        registerField(2, 0, false, null);
        registerField(3, 0, false, null);
        registerField(4, 0, false, null);
        registerField(5, 0, false, null);
        registerField(6, 0, false, null);
        registerField(7, 0, false, null);
        registerField(8, 0, false, null);
        registerField(9, 0, false, null);
        registerField(10, 0, false, null);
        registerField(11, 0, false, null);
        registerField(12, 0, false, null);
        registerField(13, 0, false, null);
        registerField(14, 0, false, null);
        registerField(15, 0, false, null);
        registerField(16, 0, false, null);
        registerField(17, 0, false, null);
        registerField(18, 0, false, null);
        registerField(19, 0, false, null);
        registerField(20, 0, false, null);
        registerField(21, 0, false, null);
        registerField(22, 0, false, null);
        registerField(23, 0, false, null);
        registerField(24, 0, false, null);
        registerField(25, 0, false, null);
        registerField(26, 0, false, null);
        registerField(27, 0, false, null);
        registerField(28, 0, false, null);
        registerField(29, 0, false, null);
        registerField(30, 0, false, null);
        registerField(31, 0, false, null);
        registerField(32, 0, false, null);
        registerField(33, 0, false, null);
        registerField(34, 0, false, null);
        registerField(35, 0, false, null);
        registerField(36, 0, false, null);
        registerField(37, 0, false, null);
        registerField(38, 0, false, null);
        registerField(39, 0, false, null);
        registerField(40, 0, false, null);
        registerField(41, 0, false, null);
        registerField(42, 0, false, null);
        registerField(43, 0, false, null);
        registerField(44, 0, false, null);
        registerField(45, 0, false, null);
        registerField(46, 0, false, null);
        registerField(47, 0, false, null);
        registerField(48, 0, false, null);
        registerField(49, 0, false, null);
        registerField(50, 0, false, null);
        registerField(51, 0, false, null);
        registerField(52, 0, false, null);
        registerField(53, 0, false, null);
        registerField(54, 0, false, null);
        registerField(55, 0, false, null);
        registerField(56, 0, false, null);
        registerField(57, 0, false, null);
        registerField(58, 0, false, null);
        registerField(59, 0, false, null);
        registerField(60, 0, false, null);
        registerField(61, 0, false, null);
        registerField(62, 0, false, null);
        registerField(63, 0, false, null);
        registerField(64, 0, false, null);
        registerField(65, 0, false, null);
        registerField(66, 0, false, null);
        registerField(67, 0, false, null);
        registerField(68, 0, false, null);
        registerField(69, 0, false, null);
        registerField(70, 0, false, null);
        registerField(71, 0, false, null);
        registerField(72, 0, false, null);
        registerField(73, 0, false, null);
        registerField(74, 0, false, null);
        registerField(75, 0, false, null);
        registerField(76, 0, false, null);
        registerField(77, 0, false, null);
        registerField(78, 0, false, null);
        registerField(79, 0, false, null);
        registerField(80, 0, false, null);
        registerField(81, 0, false, null);
        registerField(82, 0, false, null);
        registerField(83, 0, false, null);
        registerField(84, 0, false, null);
        registerField(85, 0, false, null);
        registerField(86, 0, false, null);
        registerField(87, 0, false, null);
        registerField(88, 0, false, null);
        registerField(89, 0, false, null);
        registerField(90, 0, false, null);
        registerField(91, 0, false, null);
        registerField(92, 0, false, null);
        registerField(93, 0, false, null);
        registerField(94, 0, false, null);
        registerField(95, 0, false, null);
        registerField(96, 0, false, null);
        registerField(97, 0, false, null);
        registerField(98, 0, false, null);
        registerField(99, 0, false, null);
        registerField(100, 0, false, null);
        registerField(101, 0, false, null);
        registerField(102, 0, false, null);
        registerField(103, 0, false, null);
        registerField(104, 0, false, null);
        registerField(105, 0, false, null);
        registerField(106, 0, false, null);
        registerField(107, 0, false, null);
        registerField(108, 0, false, null);
        registerField(109, 0, false, null);
        registerField(110, 0, false, null);
        registerField(111, 0, false, null);
        registerField(112, 0, false, null);
        registerField(113, 0, false, null);
        registerField(114, 0, false, null);
        registerField(115, 0, false, null);
        registerField(116, 0, false, null);
        registerField(117, 0, false, null);
        registerField(118, 0, false, null);
        registerField(119, 0, false, null);
        registerField(120, 0, false, null);
        registerField(121, 0, false, null);
        registerField(122, 0, false, null);
        registerField(123, 0, false, null);
        registerField(124, 0, false, null);
        registerField(125, 0, false, null);
        registerField(126, 0, false, null);
        registerField(127, 0, false, null);
        registerField(128, 0, false, null);
        registerField(129, 0, false, null);
        registerField(130, 0, false, null);
        registerField(131, 0, false, null);
        // Index 132 is the last registration. mergeFrom and the accessors work within 0 to 132, so
        // any new index has to be registered here before it is read or merged.
        registerField(132, 0, false, null);
    }

    @Override // unnamed.RecordBase
    protected final int getTypeId() {
        // Returns the static typeId to RecordBase, so this value is the same for every instance
        // regardless of which fields are set.
        return typeId;
    }

    /**
     * Passes i straight to getLongField with no check here, so range and type handling are left
     * entirely to the base class. Callers should use the Long-typed indices, not 55, 110, 111 or
     * 117.
     */
    public final long getLong(int i) {
        return getLongField(i);
    }

    @Override // unnamed.RecordBase
    public final RecordBase mergeFrom(RecordBase recordBase) {
        // The argument must be a GeneratedMessage. Any other RecordBase subtype throws
        // ClassCastException here before any field changes. A null argument passes the cast but
        // throws NullPointerException at the first getField call, also before any write.
        GeneratedMessage generatedMessage = (GeneratedMessage) recordBase;
        // Both stored values are cast to Long before merging, so a non-Long object at index 0 in
        // either record throws here. For example, with 5 in the other record and 3 in this one,
        // the call is mergeLong(5, 3), and a non-null result replaces the 3.
        Long merged0 = mergeLong((Long) generatedMessage.getField(0), (Long) getField(0));
        // A null merged value skips the write, so an index that ends up with no merged value keeps
        // its current state here. The same check guards every index below.
        if (merged0 != null) {
            // Inside this branch the merged value is already known to be non-null, so the ternary
            // always yields 1. Every index below writes with the same flag.
            setField(0, merged0 != null ? 1 : 0, merged0);
        }
        Long merged1 = mergeLong((Long) generatedMessage.getField(1), (Long) getField(1));
        if (merged1 != null) {
            setField(1, merged1 != null ? 1 : 0, merged1);
        }
        Long merged2 = mergeLong((Long) generatedMessage.getField(2), (Long) getField(2));
        if (merged2 != null) {
            setField(2, merged2 != null ? 1 : 0, merged2);
        }
        Long merged3 = mergeLong((Long) generatedMessage.getField(3), (Long) getField(3));
        if (merged3 != null) {
            setField(3, merged3 != null ? 1 : 0, merged3);
        }
        Long merged4 = mergeLong((Long) generatedMessage.getField(4), (Long) getField(4));
        if (merged4 != null) {
            setField(4, merged4 != null ? 1 : 0, merged4);
        }
        Long merged5 = mergeLong((Long) generatedMessage.getField(5), (Long) getField(5));
        if (merged5 != null) {
            setField(5, merged5 != null ? 1 : 0, merged5);
        }
        Long merged6 = mergeLong((Long) generatedMessage.getField(6), (Long) getField(6));
        if (merged6 != null) {
            setField(6, merged6 != null ? 1 : 0, merged6);
        }
        Long merged7 = mergeLong((Long) generatedMessage.getField(7), (Long) getField(7));
        if (merged7 != null) {
            setField(7, merged7 != null ? 1 : 0, merged7);
        }
        Long merged8 = mergeLong((Long) generatedMessage.getField(8), (Long) getField(8));
        if (merged8 != null) {
            setField(8, merged8 != null ? 1 : 0, merged8);
        }
        Long merged9 = mergeLong((Long) generatedMessage.getField(9), (Long) getField(9));
        if (merged9 != null) {
            setField(9, merged9 != null ? 1 : 0, merged9);
        }
        Long merged10 = mergeLong((Long) generatedMessage.getField(10), (Long) getField(10));
        if (merged10 != null) {
            setField(10, merged10 != null ? 1 : 0, merged10);
        }
        Long merged11 = mergeLong((Long) generatedMessage.getField(11), (Long) getField(11));
        if (merged11 != null) {
            setField(11, merged11 != null ? 1 : 0, merged11);
        }
        Long merged12 = mergeLong((Long) generatedMessage.getField(12), (Long) getField(12));
        if (merged12 != null) {
            setField(12, merged12 != null ? 1 : 0, merged12);
        }
        Long merged13 = mergeLong((Long) generatedMessage.getField(13), (Long) getField(13));
        if (merged13 != null) {
            setField(13, merged13 != null ? 1 : 0, merged13);
        }
        Long merged14 = mergeLong((Long) generatedMessage.getField(14), (Long) getField(14));
        if (merged14 != null) {
            setField(14, merged14 != null ? 1 : 0, merged14);
        }
        Long merged15 = mergeLong((Long) generatedMessage.getField(15), (Long) getField(15));
        if (merged15 != null) {
            setField(15, merged15 != null ? 1 : 0, merged15);
        }
        Long merged16 = mergeLong((Long) generatedMessage.getField(16), (Long) getField(16));
        if (merged16 != null) {
            setField(16, merged16 != null ? 1 : 0, merged16);
        }
        Long merged17 = mergeLong((Long) generatedMessage.getField(17), (Long) getField(17));
        if (merged17 != null) {
            setField(17, merged17 != null ? 1 : 0, merged17);
        }
        Long merged18 = mergeLong((Long) generatedMessage.getField(18), (Long) getField(18));
        if (merged18 != null) {
            setField(18, merged18 != null ? 1 : 0, merged18);
        }
        Long merged19 = mergeLong((Long) generatedMessage.getField(19), (Long) getField(19));
        if (merged19 != null) {
            setField(19, merged19 != null ? 1 : 0, merged19);
        }
        Long merged20 = mergeLong((Long) generatedMessage.getField(20), (Long) getField(20));
        if (merged20 != null) {
            setField(20, merged20 != null ? 1 : 0, merged20);
        }
        Long merged21 = mergeLong((Long) generatedMessage.getField(21), (Long) getField(21));
        if (merged21 != null) {
            setField(21, merged21 != null ? 1 : 0, merged21);
        }
        Long merged22 = mergeLong((Long) generatedMessage.getField(22), (Long) getField(22));
        if (merged22 != null) {
            setField(22, merged22 != null ? 1 : 0, merged22);
        }
        Long merged23 = mergeLong((Long) generatedMessage.getField(23), (Long) getField(23));
        if (merged23 != null) {
            setField(23, merged23 != null ? 1 : 0, merged23);
        }
        Long merged24 = mergeLong((Long) generatedMessage.getField(24), (Long) getField(24));
        if (merged24 != null) {
            setField(24, merged24 != null ? 1 : 0, merged24);
        }
        Long merged25 = mergeLong((Long) generatedMessage.getField(25), (Long) getField(25));
        if (merged25 != null) {
            setField(25, merged25 != null ? 1 : 0, merged25);
        }
        Long merged26 = mergeLong((Long) generatedMessage.getField(26), (Long) getField(26));
        if (merged26 != null) {
            setField(26, merged26 != null ? 1 : 0, merged26);
        }
        Long merged27 = mergeLong((Long) generatedMessage.getField(27), (Long) getField(27));
        if (merged27 != null) {
            setField(27, merged27 != null ? 1 : 0, merged27);
        }
        Long merged28 = mergeLong((Long) generatedMessage.getField(28), (Long) getField(28));
        if (merged28 != null) {
            setField(28, merged28 != null ? 1 : 0, merged28);
        }
        Long merged29 = mergeLong((Long) generatedMessage.getField(29), (Long) getField(29));
        if (merged29 != null) {
            setField(29, merged29 != null ? 1 : 0, merged29);
        }
        Long merged30 = mergeLong((Long) generatedMessage.getField(30), (Long) getField(30));
        if (merged30 != null) {
            setField(30, merged30 != null ? 1 : 0, merged30);
        }
        Long merged31 = mergeLong((Long) generatedMessage.getField(31), (Long) getField(31));
        if (merged31 != null) {
            setField(31, merged31 != null ? 1 : 0, merged31);
        }
        Long merged32 = mergeLong((Long) generatedMessage.getField(32), (Long) getField(32));
        if (merged32 != null) {
            setField(32, merged32 != null ? 1 : 0, merged32);
        }
        Long merged33 = mergeLong((Long) generatedMessage.getField(33), (Long) getField(33));
        if (merged33 != null) {
            setField(33, merged33 != null ? 1 : 0, merged33);
        }
        Long merged34 = mergeLong((Long) generatedMessage.getField(34), (Long) getField(34));
        if (merged34 != null) {
            setField(34, merged34 != null ? 1 : 0, merged34);
        }
        Long merged35 = mergeLong((Long) generatedMessage.getField(35), (Long) getField(35));
        if (merged35 != null) {
            setField(35, merged35 != null ? 1 : 0, merged35);
        }
        Long merged36 = mergeLong((Long) generatedMessage.getField(36), (Long) getField(36));
        if (merged36 != null) {
            setField(36, merged36 != null ? 1 : 0, merged36);
        }
        Long merged37 = mergeLong((Long) generatedMessage.getField(37), (Long) getField(37));
        if (merged37 != null) {
            setField(37, merged37 != null ? 1 : 0, merged37);
        }
        Long merged38 = mergeLong((Long) generatedMessage.getField(38), (Long) getField(38));
        if (merged38 != null) {
            setField(38, merged38 != null ? 1 : 0, merged38);
        }
        Long merged39 = mergeLong((Long) generatedMessage.getField(39), (Long) getField(39));
        if (merged39 != null) {
            setField(39, merged39 != null ? 1 : 0, merged39);
        }
        Long merged40 = mergeLong((Long) generatedMessage.getField(40), (Long) getField(40));
        if (merged40 != null) {
            setField(40, merged40 != null ? 1 : 0, merged40);
        }
        Long merged41 = mergeLong((Long) generatedMessage.getField(41), (Long) getField(41));
        if (merged41 != null) {
            setField(41, merged41 != null ? 1 : 0, merged41);
        }
        Long merged42 = mergeLong((Long) generatedMessage.getField(42), (Long) getField(42));
        if (merged42 != null) {
            setField(42, merged42 != null ? 1 : 0, merged42);
        }
        Long merged43 = mergeLong((Long) generatedMessage.getField(43), (Long) getField(43));
        if (merged43 != null) {
            setField(43, merged43 != null ? 1 : 0, merged43);
        }
        Long merged44 = mergeLong((Long) generatedMessage.getField(44), (Long) getField(44));
        if (merged44 != null) {
            setField(44, merged44 != null ? 1 : 0, merged44);
        }
        Long merged45 = mergeLong((Long) generatedMessage.getField(45), (Long) getField(45));
        if (merged45 != null) {
            setField(45, merged45 != null ? 1 : 0, merged45);
        }
        Long merged46 = mergeLong((Long) generatedMessage.getField(46), (Long) getField(46));
        if (merged46 != null) {
            setField(46, merged46 != null ? 1 : 0, merged46);
        }
        Long merged47 = mergeLong((Long) generatedMessage.getField(47), (Long) getField(47));
        if (merged47 != null) {
            setField(47, merged47 != null ? 1 : 0, merged47);
        }
        Long merged48 = mergeLong((Long) generatedMessage.getField(48), (Long) getField(48));
        if (merged48 != null) {
            setField(48, merged48 != null ? 1 : 0, merged48);
        }
        Long merged49 = mergeLong((Long) generatedMessage.getField(49), (Long) getField(49));
        if (merged49 != null) {
            setField(49, merged49 != null ? 1 : 0, merged49);
        }
        Long merged50 = mergeLong((Long) generatedMessage.getField(50), (Long) getField(50));
        if (merged50 != null) {
            setField(50, merged50 != null ? 1 : 0, merged50);
        }
        Long merged51 = mergeLong((Long) generatedMessage.getField(51), (Long) getField(51));
        if (merged51 != null) {
            setField(51, merged51 != null ? 1 : 0, merged51);
        }
        Long merged52 = mergeLong((Long) generatedMessage.getField(52), (Long) getField(52));
        if (merged52 != null) {
            setField(52, merged52 != null ? 1 : 0, merged52);
        }
        Long merged53 = mergeLong((Long) generatedMessage.getField(53), (Long) getField(53));
        if (merged53 != null) {
            setField(53, merged53 != null ? 1 : 0, merged53);
        }
        Long merged54 = mergeLong((Long) generatedMessage.getField(54), (Long) getField(54));
        if (merged54 != null) {
            setField(54, merged54 != null ? 1 : 0, merged54);
        }
        // Index 55 is merged as a nested record through mergeMessage rather than mergeLong, and
        // the result is cast to NestedMessage. getSubMessage reads the same index, so both places
        // must agree on this type.
        NestedMessage mergedSubMessage = (NestedMessage) mergeMessage((RecordBase) generatedMessage.getField(55), (RecordBase) getField(55));
        if (mergedSubMessage != null) {
            setField(55, mergedSubMessage != null ? 1 : 0, mergedSubMessage);
        }
        Long merged56 = mergeLong((Long) generatedMessage.getField(56), (Long) getField(56));
        if (merged56 != null) {
            setField(56, merged56 != null ? 1 : 0, merged56);
        }
        Long merged57 = mergeLong((Long) generatedMessage.getField(57), (Long) getField(57));
        if (merged57 != null) {
            setField(57, merged57 != null ? 1 : 0, merged57);
        }
        Long merged58 = mergeLong((Long) generatedMessage.getField(58), (Long) getField(58));
        if (merged58 != null) {
            setField(58, merged58 != null ? 1 : 0, merged58);
        }
        Long merged59 = mergeLong((Long) generatedMessage.getField(59), (Long) getField(59));
        if (merged59 != null) {
            setField(59, merged59 != null ? 1 : 0, merged59);
        }
        Long merged60 = mergeLong((Long) generatedMessage.getField(60), (Long) getField(60));
        if (merged60 != null) {
            setField(60, merged60 != null ? 1 : 0, merged60);
        }
        Long merged61 = mergeLong((Long) generatedMessage.getField(61), (Long) getField(61));
        if (merged61 != null) {
            setField(61, merged61 != null ? 1 : 0, merged61);
        }
        Long merged62 = mergeLong((Long) generatedMessage.getField(62), (Long) getField(62));
        if (merged62 != null) {
            setField(62, merged62 != null ? 1 : 0, merged62);
        }
        Long merged63 = mergeLong((Long) generatedMessage.getField(63), (Long) getField(63));
        if (merged63 != null) {
            setField(63, merged63 != null ? 1 : 0, merged63);
        }
        Long merged64 = mergeLong((Long) generatedMessage.getField(64), (Long) getField(64));
        if (merged64 != null) {
            setField(64, merged64 != null ? 1 : 0, merged64);
        }
        Long merged65 = mergeLong((Long) generatedMessage.getField(65), (Long) getField(65));
        if (merged65 != null) {
            setField(65, merged65 != null ? 1 : 0, merged65);
        }
        Long merged66 = mergeLong((Long) generatedMessage.getField(66), (Long) getField(66));
        if (merged66 != null) {
            setField(66, merged66 != null ? 1 : 0, merged66);
        }
        Long merged67 = mergeLong((Long) generatedMessage.getField(67), (Long) getField(67));
        if (merged67 != null) {
            setField(67, merged67 != null ? 1 : 0, merged67);
        }
        Long merged68 = mergeLong((Long) generatedMessage.getField(68), (Long) getField(68));
        if (merged68 != null) {
            setField(68, merged68 != null ? 1 : 0, merged68);
        }
        Long merged69 = mergeLong((Long) generatedMessage.getField(69), (Long) getField(69));
        if (merged69 != null) {
            setField(69, merged69 != null ? 1 : 0, merged69);
        }
        Long merged70 = mergeLong((Long) generatedMessage.getField(70), (Long) getField(70));
        if (merged70 != null) {
            setField(70, merged70 != null ? 1 : 0, merged70);
        }
        Long merged71 = mergeLong((Long) generatedMessage.getField(71), (Long) getField(71));
        if (merged71 != null) {
            setField(71, merged71 != null ? 1 : 0, merged71);
        }
        Long merged72 = mergeLong((Long) generatedMessage.getField(72), (Long) getField(72));
        if (merged72 != null) {
            setField(72, merged72 != null ? 1 : 0, merged72);
        }
        Long merged73 = mergeLong((Long) generatedMessage.getField(73), (Long) getField(73));
        if (merged73 != null) {
            setField(73, merged73 != null ? 1 : 0, merged73);
        }
        Long merged74 = mergeLong((Long) generatedMessage.getField(74), (Long) getField(74));
        if (merged74 != null) {
            setField(74, merged74 != null ? 1 : 0, merged74);
        }
        Long merged75 = mergeLong((Long) generatedMessage.getField(75), (Long) getField(75));
        if (merged75 != null) {
            setField(75, merged75 != null ? 1 : 0, merged75);
        }
        Long merged76 = mergeLong((Long) generatedMessage.getField(76), (Long) getField(76));
        if (merged76 != null) {
            setField(76, merged76 != null ? 1 : 0, merged76);
        }
        Long merged77 = mergeLong((Long) generatedMessage.getField(77), (Long) getField(77));
        if (merged77 != null) {
            setField(77, merged77 != null ? 1 : 0, merged77);
        }
        Long merged78 = mergeLong((Long) generatedMessage.getField(78), (Long) getField(78));
        if (merged78 != null) {
            setField(78, merged78 != null ? 1 : 0, merged78);
        }
        Long merged79 = mergeLong((Long) generatedMessage.getField(79), (Long) getField(79));
        if (merged79 != null) {
            setField(79, merged79 != null ? 1 : 0, merged79);
        }
        Long merged80 = mergeLong((Long) generatedMessage.getField(80), (Long) getField(80));
        if (merged80 != null) {
            setField(80, merged80 != null ? 1 : 0, merged80);
        }
        Long merged81 = mergeLong((Long) generatedMessage.getField(81), (Long) getField(81));
        if (merged81 != null) {
            setField(81, merged81 != null ? 1 : 0, merged81);
        }
        Long merged82 = mergeLong((Long) generatedMessage.getField(82), (Long) getField(82));
        if (merged82 != null) {
            setField(82, merged82 != null ? 1 : 0, merged82);
        }
        Long merged83 = mergeLong((Long) generatedMessage.getField(83), (Long) getField(83));
        if (merged83 != null) {
            setField(83, merged83 != null ? 1 : 0, merged83);
        }
        Long merged84 = mergeLong((Long) generatedMessage.getField(84), (Long) getField(84));
        if (merged84 != null) {
            setField(84, merged84 != null ? 1 : 0, merged84);
        }
        Long merged85 = mergeLong((Long) generatedMessage.getField(85), (Long) getField(85));
        if (merged85 != null) {
            setField(85, merged85 != null ? 1 : 0, merged85);
        }
        Long merged86 = mergeLong((Long) generatedMessage.getField(86), (Long) getField(86));
        if (merged86 != null) {
            setField(86, merged86 != null ? 1 : 0, merged86);
        }
        Long merged87 = mergeLong((Long) generatedMessage.getField(87), (Long) getField(87));
        if (merged87 != null) {
            setField(87, merged87 != null ? 1 : 0, merged87);
        }
        Long merged88 = mergeLong((Long) generatedMessage.getField(88), (Long) getField(88));
        if (merged88 != null) {
            setField(88, merged88 != null ? 1 : 0, merged88);
        }
        Long merged89 = mergeLong((Long) generatedMessage.getField(89), (Long) getField(89));
        if (merged89 != null) {
            setField(89, merged89 != null ? 1 : 0, merged89);
        }
        Long merged90 = mergeLong((Long) generatedMessage.getField(90), (Long) getField(90));
        if (merged90 != null) {
            setField(90, merged90 != null ? 1 : 0, merged90);
        }
        Long merged91 = mergeLong((Long) generatedMessage.getField(91), (Long) getField(91));
        if (merged91 != null) {
            setField(91, merged91 != null ? 1 : 0, merged91);
        }
        Long merged92 = mergeLong((Long) generatedMessage.getField(92), (Long) getField(92));
        if (merged92 != null) {
            setField(92, merged92 != null ? 1 : 0, merged92);
        }
        Long merged93 = mergeLong((Long) generatedMessage.getField(93), (Long) getField(93));
        if (merged93 != null) {
            setField(93, merged93 != null ? 1 : 0, merged93);
        }
        Long merged94 = mergeLong((Long) generatedMessage.getField(94), (Long) getField(94));
        if (merged94 != null) {
            setField(94, merged94 != null ? 1 : 0, merged94);
        }
        Long merged95 = mergeLong((Long) generatedMessage.getField(95), (Long) getField(95));
        if (merged95 != null) {
            setField(95, merged95 != null ? 1 : 0, merged95);
        }
        Long merged96 = mergeLong((Long) generatedMessage.getField(96), (Long) getField(96));
        if (merged96 != null) {
            setField(96, merged96 != null ? 1 : 0, merged96);
        }
        Long merged97 = mergeLong((Long) generatedMessage.getField(97), (Long) getField(97));
        if (merged97 != null) {
            setField(97, merged97 != null ? 1 : 0, merged97);
        }
        Long merged98 = mergeLong((Long) generatedMessage.getField(98), (Long) getField(98));
        if (merged98 != null) {
            setField(98, merged98 != null ? 1 : 0, merged98);
        }
        Long merged99 = mergeLong((Long) generatedMessage.getField(99), (Long) getField(99));
        if (merged99 != null) {
            setField(99, merged99 != null ? 1 : 0, merged99);
        }
        Long merged100 = mergeLong((Long) generatedMessage.getField(100), (Long) getField(100));
        if (merged100 != null) {
            setField(100, merged100 != null ? 1 : 0, merged100);
        }
        Long merged101 = mergeLong((Long) generatedMessage.getField(101), (Long) getField(101));
        if (merged101 != null) {
            setField(101, merged101 != null ? 1 : 0, merged101);
        }
        Long merged102 = mergeLong((Long) generatedMessage.getField(102), (Long) getField(102));
        if (merged102 != null) {
            setField(102, merged102 != null ? 1 : 0, merged102);
        }
        Long merged103 = mergeLong((Long) generatedMessage.getField(103), (Long) getField(103));
        if (merged103 != null) {
            setField(103, merged103 != null ? 1 : 0, merged103);
        }
        Long merged104 = mergeLong((Long) generatedMessage.getField(104), (Long) getField(104));
        if (merged104 != null) {
            setField(104, merged104 != null ? 1 : 0, merged104);
        }
        Long merged105 = mergeLong((Long) generatedMessage.getField(105), (Long) getField(105));
        if (merged105 != null) {
            setField(105, merged105 != null ? 1 : 0, merged105);
        }
        Long merged106 = mergeLong((Long) generatedMessage.getField(106), (Long) getField(106));
        if (merged106 != null) {
            setField(106, merged106 != null ? 1 : 0, merged106);
        }
        Long merged107 = mergeLong((Long) generatedMessage.getField(107), (Long) getField(107));
        if (merged107 != null) {
            setField(107, merged107 != null ? 1 : 0, merged107);
        }
        Long merged108 = mergeLong((Long) generatedMessage.getField(108), (Long) getField(108));
        if (merged108 != null) {
            setField(108, merged108 != null ? 1 : 0, merged108);
        }
        Long merged109 = mergeLong((Long) generatedMessage.getField(109), (Long) getField(109));
        if (merged109 != null) {
            setField(109, merged109 != null ? 1 : 0, merged109);
        }
        // Index 110 is merged as a whole map through mergeMap, with the other record's map first.
        // getValuesMap and getMutableValuesMap read the same index.
        Map mergedValues = mergeMap((Map) generatedMessage.getField(110), (Map) getField(110));
        if (mergedValues != null) {
            setField(110, mergedValues != null ? 1 : 0, mergedValues);
        }
        // Index 111 is merged through mergeList using the raw List type, so nothing here checks
        // that the elements are strings. getNamesList and getMutableNamesList expose the same
        // index.
        List mergedNames = mergeList((List) generatedMessage.getField(111), (List) getField(111));
        if (mergedNames != null) {
            setField(111, mergedNames != null ? 1 : 0, mergedNames);
        }
        Long merged112 = mergeLong((Long) generatedMessage.getField(112), (Long) getField(112));
        if (merged112 != null) {
            setField(112, merged112 != null ? 1 : 0, merged112);
        }
        Long merged113 = mergeLong((Long) generatedMessage.getField(113), (Long) getField(113));
        if (merged113 != null) {
            setField(113, merged113 != null ? 1 : 0, merged113);
        }
        Long merged114 = mergeLong((Long) generatedMessage.getField(114), (Long) getField(114));
        if (merged114 != null) {
            setField(114, merged114 != null ? 1 : 0, merged114);
        }
        Long merged115 = mergeLong((Long) generatedMessage.getField(115), (Long) getField(115));
        if (merged115 != null) {
            setField(115, merged115 != null ? 1 : 0, merged115);
        }
        Long merged116 = mergeLong((Long) generatedMessage.getField(116), (Long) getField(116));
        if (merged116 != null) {
            setField(116, merged116 != null ? 1 : 0, merged116);
        }
        // Index 117 is the second list field and takes the same mergeList path as 111. getIdsList
        // exposes its elements as Long, but the raw cast here does not check them.
        List mergedIds = mergeList((List) generatedMessage.getField(117), (List) getField(117));
        if (mergedIds != null) {
            setField(117, mergedIds != null ? 1 : 0, mergedIds);
        }
        Long merged118 = mergeLong((Long) generatedMessage.getField(118), (Long) getField(118));
        if (merged118 != null) {
            setField(118, merged118 != null ? 1 : 0, merged118);
        }
        Long merged119 = mergeLong((Long) generatedMessage.getField(119), (Long) getField(119));
        if (merged119 != null) {
            setField(119, merged119 != null ? 1 : 0, merged119);
        }
        Long merged120 = mergeLong((Long) generatedMessage.getField(120), (Long) getField(120));
        if (merged120 != null) {
            setField(120, merged120 != null ? 1 : 0, merged120);
        }
        Long merged121 = mergeLong((Long) generatedMessage.getField(121), (Long) getField(121));
        if (merged121 != null) {
            setField(121, merged121 != null ? 1 : 0, merged121);
        }
        Long merged122 = mergeLong((Long) generatedMessage.getField(122), (Long) getField(122));
        if (merged122 != null) {
            setField(122, merged122 != null ? 1 : 0, merged122);
        }
        Long merged123 = mergeLong((Long) generatedMessage.getField(123), (Long) getField(123));
        if (merged123 != null) {
            setField(123, merged123 != null ? 1 : 0, merged123);
        }
        Long merged124 = mergeLong((Long) generatedMessage.getField(124), (Long) getField(124));
        if (merged124 != null) {
            setField(124, merged124 != null ? 1 : 0, merged124);
        }
        Long merged125 = mergeLong((Long) generatedMessage.getField(125), (Long) getField(125));
        if (merged125 != null) {
            setField(125, merged125 != null ? 1 : 0, merged125);
        }
        Long merged126 = mergeLong((Long) generatedMessage.getField(126), (Long) getField(126));
        if (merged126 != null) {
            setField(126, merged126 != null ? 1 : 0, merged126);
        }
        Long merged127 = mergeLong((Long) generatedMessage.getField(127), (Long) getField(127));
        if (merged127 != null) {
            setField(127, merged127 != null ? 1 : 0, merged127);
        }
        Long merged128 = mergeLong((Long) generatedMessage.getField(128), (Long) getField(128));
        if (merged128 != null) {
            setField(128, merged128 != null ? 1 : 0, merged128);
        }
        Long merged129 = mergeLong((Long) generatedMessage.getField(129), (Long) getField(129));
        if (merged129 != null) {
            setField(129, merged129 != null ? 1 : 0, merged129);
        }
        Long merged130 = mergeLong((Long) generatedMessage.getField(130), (Long) getField(130));
        if (merged130 != null) {
            setField(130, merged130 != null ? 1 : 0, merged130);
        }
        Long merged131 = mergeLong((Long) generatedMessage.getField(131), (Long) getField(131));
        if (merged131 != null) {
            setField(131, merged131 != null ? 1 : 0, merged131);
        }
        Long merged132 = mergeLong((Long) generatedMessage.getField(132), (Long) getField(132));
        if (merged132 != null) {
            setField(132, merged132 != null ? 1 : 0, merged132);
        }
        // Returns the receiver, not the argument or a new record, so the caller sees this record
        // with the merged fields written in place.
        return this;
    }

    /**
     * Boxes j with Long.valueOf and stores it at index i with flag 1, the same flag mergeFrom uses
     * when it writes a value. i is not checked. Writing a Long to 55, 110, 111 or 117 would make
     * the later casts in getSubMessage, the collection getters or mergeFrom throw
     * ClassCastException.
     */
    public final void setLong(int i, long j) {
        setField(i, 1, Long.valueOf(j));
    }

    public final void clearField(int i) {
        // Leaves removal of index i entirely to the base class. If getField then yields null for
        // that index, the read-only collection getters return null, and the mutable getters and
        // getSubMessage create a fresh value.
        removeField(i);
    }

    /**
     * Returns the nested record at index 55. When the slot is empty, it first creates a new
     * NestedMessage and stores it with flag 1, so the caller receives a record to modify in place
     * instead of null.
     */
    public final NestedMessage getSubMessage() {
        NestedMessage nestedMessage = (NestedMessage) getField(55);
        if (nestedMessage == null) {
            // The new NestedMessage holds only what its own constructor sets up; nothing from this
            // record is copied into it.
            nestedMessage = new NestedMessage();
            setField(55, 1, nestedMessage);
            // Re-reads index 55 after storing, so the caller gets whatever object the store now
            // holds there rather than the local reference. This keeps the returned object and
            // later getSubMessage calls in step.
            nestedMessage = (NestedMessage) getField(55);
        }
        return nestedMessage;
    }

    /**
     * Read-only view of the map at index 110. It returns null, not an empty map, when the field is
     * absent, so callers must check for null. Collections.unmodifiableMap returns a view, so it
     * tracks later changes to the stored map, and any write through it throws
     * UnsupportedOperationException.
     */
    public final Map<String, FieldValue> getValuesMap() {
        Map<String, FieldValue> map = (Map) getField(110);
        return map != null ? Collections.unmodifiableMap(map) : null;
    }

    /**
     * Gives callers a map to write into at index 110. When the stored map is missing or empty, a
     * new HashMap is stored first with flag 1. In both branches the caller receives the result of
     * mutableMap(110, map), not necessarily the map that was read or created.
     */
    public final Map<String, FieldValue> getMutableValuesMap() {
        Map map = (Map) getField(110);
        // An empty stored map is treated like a missing one and replaced by a fresh HashMap. In
        // that case the map held before the call is no longer the one stored at index 110.
        if (map == null || map.isEmpty()) {
            map = new HashMap();
            setField(110, 1, map);
            // Both branches end in the same mutableMap call. setField must come first in this
            // branch so that the new map is already at index 110 when mutableMap runs.
            map = mutableMap(110, map);
        } else {
            map = mutableMap(110, map);
        }
        return map;
    }

    /**
     * Same read-only pattern as getValuesMap, but for index 111. It returns null when the field is
     * absent; otherwise it returns an unmodifiable view that reflects later changes and throws on
     * writes.
     */
    public final List<String> getNamesList() {
        List list = (List) getField(111);
        return list != null ? Collections.unmodifiableList(list) : null;
    }

    /**
     * Same pattern as getMutableValuesMap, but for index 111. A missing or empty list is replaced
     * by a new ArrayList stored with flag 1, and the caller gets the result of mutableList(111,
     * list).
     */
    public final List<String> getMutableNamesList() {
        List list = (List) getField(111);
        // Because the empty check replaces the stored list, a caller still holding an earlier
        // empty list from this index is no longer writing to the stored one. Further writes must
        // go through the list this call returns.
        if (list == null || list.isEmpty()) {
            list = new ArrayList();
            setField(111, 1, list);
            list = mutableList(111, list);
        } else {
            list = mutableList(111, list);
        }
        return list;
    }

    /**
     * Read-only view of the list at index 117, with the same null-when-absent rule. The List<Long>
     * return type is unchecked, since the raw list read here is never inspected.
     */
    public final List<Long> getIdsList() {
        List list = (List) getField(117);
        return list != null ? Collections.unmodifiableList(list) : null;
    }

    /**
     * Mutable access to index 117, built the same way as getMutableNamesList. A missing or empty
     * list is replaced by a new ArrayList stored with flag 1, and the caller gets the result of
     * mutableList(117, list).
     */
    public final List<Long> getMutableIdsList() {
        List list = (List) getField(117);
        if (list == null || list.isEmpty()) {
            list = new ArrayList();
            // As in the other mutable getters, the new list is stored before mutableList is
            // called, so that call sees it at index 117.
            setField(117, 1, list);
            list = mutableList(117, list);
        } else {
            list = mutableList(117, list);
        }
        return list;
    }
}
