/*
 * Groups named constants into nested interfaces. The top level and PathGroup1 to 4 and 28 to 31
 * hold strings produced at run time by StringCrypto.decode, while the CodeTable interfaces and
 * PathGroup5 to 27 hold int codes. Interface fields are implicitly public, static and final, so
 * callers read them as PathConstants.Group.NAME without an instance. The int fields are
 * compile-time constants that the compiler copies into each class that reads them, so a changed
 * value only takes effect once those callers are recompiled. The decoded strings are not inlined.
 * Each nested interface initializes on its own, so its decode calls run only when one of its
 * string fields is first read.
 */
package unnamed;

import java.io.File;

public interface PathConstants {

    /**
     * This field is decoded when PathConstants itself initializes. The method call keeps it from
     * being a constant variable, so readers get the value computed at run time. If decode threw
     * here, the interface would fail to initialize, and later reads would fail too.
     */
    String FIRST = StringCrypto.decode("");
    String THIRD = StringCrypto.decode("");
    /**
     * File.separator is the host's name separator, "/" on Unix-like systems and "\" on Windows, so
     * paths joined with it differ by platform. It is read from File during initialization, so,
     * like the decoded strings, it is not inlined into callers.
     */
    String SECOND = File.separator;

    /**
     * The nested interfaces reuse the same member names. In a class that implements PathConstants,
     * a bare FIRST resolves to the top-level field, so group members must be qualified with their
     * interface name.
     */
    interface PathGroup1 {
        String FIRST = StringCrypto.decode("");
        String SECOND = StringCrypto.decode("");
    }

    /**
     * These int fields, like those in the later tables, are constant expressions and can serve as
     * switch case labels. Within one switch, two labels with the same value do not compile.
     */
    interface CodeTableA {
        int FIRST = 1;
        int THIRD = 3;
        int SECOND = 2;
    }

    interface PathGroup2 {
        String FIRST = StringCrypto.decode("");
        String SECOND = StringCrypto.decode("");
    }

    interface CodeTableB {
        int FIRST = 1;
        int SECOND = 2;
    }

    interface CodeTableC {
        int FIRST = 1;
        int THIRD = 3;
        int SECOND = 2;
    }

    interface CodeTableD {
        int FIRST = 1;
    }

    interface CodeTableE {
        int FIRST = 1;
        int THIRD = 3;
        int SECOND = 2;
    }

    /**
     * Names do not run in step with values. NINTH is 9, but no SEVENTH or EIGHTH exists, so code
     * must compare against the field itself, not against a name's rank.
     */
    interface CodeTableF {
        int FIRST = 1;
        int SIXTH = 6;
        int FOURTH = 4;
        int THIRD = 3;
        int NINTH = 9;
        int SECOND = 2;
        int FIFTH = 5;
    }

    /**
     * SIXTH holds 12 and EIGHTH holds 8. Sorting by value therefore puts EIGHTH before SIXTH, the
     * reverse of the names' order.
     */
    interface CodeTableG {
        int FIRST = 1;
        int SIXTH = 12;
        int FOURTH = 4;
        int THIRD = 3;
        int SECOND = 2;
        int EIGHTH = 8;
    }

    interface CodeTableH {
        int FIRST = 1;
        int SIXTH = 6;
        int FOURTH = 4;
        int THIRD = 3;
        int NINTH = 12;
        int SECOND = 2;
        int FIFTH = 5;
    }

    interface CodeTableI {
        int FIRST = 1;
        int SIXTH = 10;
        int FOURTH = 4;
        int THIRD = 3;
        int NINTH = 8;
        int SECOND = 2;
        int FIFTH = 9;
    }

    interface CodeTableJ {
        int FIRST = 1;
        int FOURTH = 4;
        int SECOND = 2;
    }

    interface CodeTableK {
        int FIRST = 1;
        int SIXTH = 12;
        int FOURTH = 8;
        int THIRD = 4;
        int SECOND = 2;
        int FIFTH = 9;
    }

    /**
     * Values here are shuffled against the names. FOURTH is 2, SEVENTH is 3 and THIRD is 5, so 2
     * means FOURTH in this table, not SECOND.
     */
    interface CodeTableL {
        int FIRST = 1;
        int SIXTH = 6;
        int FOURTH = 2;
        int THIRD = 5;
        int SEVENTH = 3;
        @Deprecated
        int SECOND = -1;
        int FIFTH = 4;
    }

    interface CodeTableM {
        int FIRST = 1;
        int SIXTH = 9;
        int FOURTH = 5;
        int THIRD = 4;
        int NINTH = 12;
        int SECOND = 2;
        int EIGHTH = 8;
    }

    /**
     * Values jump from 1 to 6 and 8. An array indexed directly by these codes would need length 9
     * to reach FIFTH.
     */
    interface CodeTableN {
        int FIRST = 1;
        int FIFTH = 8;
        int SECOND = 6;
    }

    interface CodeTableO {
        int FIRST = 1;
        int THIRD = 4;
        int SECOND = 2;
    }

    interface CodeTableP {
        int FIRST = 1;
        int SIXTH = 6;
        int FOURTH = 4;
        int THIRD = 3;
        int SEVENTH = 7;
        int SECOND = 2;
        int FIFTH = 5;
    }

    interface PathGroup3 {
        String FIRST = StringCrypto.decode("");
        String SECOND = StringCrypto.decode("");
        String THIRD = StringCrypto.decode("");
        String FOURTH = StringCrypto.decode("");
    }

    interface PathGroup4 {
        String FIRST = StringCrypto.decode("");
        String SECOND = StringCrypto.decode("");
        String THIRD = StringCrypto.decode("");
    }

    interface PathGroup5 {
        int FIRST = 1;
        int FOURTH = 4;
        int THIRD = 3;
        int SECOND = 2;
    }

    /**
     * This is the only group whose first code is 0. Here 0 names FIRST, so it cannot double as the
     * default of an unset int field.
     */
    interface PathGroup6 {
        int FIRST = 0;
        int SECOND = 1;
    }

    interface PathGroup7 {
        int FIRST = 1;
        int EIGHTH = 8;
        int FIFTH = 5;
        int THIRD = 4;
        int SECOND = 3;
        int SIXTH = 6;
    }

    interface PathGroup8 {
        int FIRST = 1;
    }

    interface PathGroup9 {
        int FIRST = 1;
    }

    interface PathGroup10 {
        int FIRST = 1;
        int FOURTH = 4;
        int THIRD = 3;
        int SECOND = 2;
    }

    interface PathGroup11 {
        int FIRST = 1;
        int SIXTH = 6;
        int FOURTH = 4;
        int THIRD = 3;
        int SEVENTH = 7;
        int SECOND = 2;
        int FIFTH = 5;
    }

    interface PathGroup12 {
        int FIRST = 1;
        int FOURTH = 4;
        int THIRD = 3;
        int SECOND = 2;
    }

    interface PathGroup13 {
        int FIRST = 1;
        int SIXTH = 6;
        int FOURTH = 4;
        int THIRD = 3;
        int SECOND = 2;
        int FIFTH = 5;
    }

    interface PathGroup14 {
        int FIRST = 1;
        int FOURTH = 4;
        int THIRD = 3;
        int SECOND = 2;
    }

    interface PathGroup15 {
        int FIRST = 1;
        int SIXTH = 6;
        int FOURTH = 4;
        int EIGHTH = 9;
        int NINTH = 11;
        int ELEVENTH = 13;
        int THIRD = 3;
        int TENTH = 10;
        int SEVENTH = 7;
        int SECOND = 2;
        int FIFTH = 5;
        int THIRTEENTH = 12;
    }

    interface PathGroup16 {
        int FIRST = 1;
        int THIRD = 3;
        int SECOND = 2;
    }

    interface PathGroup17 {
        int FIRST = 1;
        int SIXTH = 7;
        int FOURTH = 4;
        int THIRD = 3;
        int SEVENTH = 6;
        int SECOND = 2;
        int FIFTH = 5;
    }

    interface PathGroup18 {
        int FIRST = 1;
        int SIXTH = 6;
        int FOURTH = 4;
        int THIRD = 3;
        int SECOND = 2;
        int FIFTH = 5;
    }

    interface PathGroup19 {
        int FIRST = 1;
        int SIXTH = 6;
        int FOURTH = 4;
        int THIRD = 3;
        int SECOND = 2;
        int FIFTH = 5;
    }

    interface PathGroup20 {
        int FIRST = 1;
        int SIXTH = 6;
        int FOURTH = 4;
        int THIRD = 3;
        int SECOND = 2;
        int FIFTH = 5;
    }

    interface PathGroup21 {
        int FIRST = 1;
        int THIRD = 3;
        int SECOND = 2;
    }

    interface PathGroup22 {
        int FIRST = 1;
        int SECOND = 2;
    }

    interface PathGroup23 {
        int FIRST = 1;
        int FOURTH = 4;
        int THIRD = 3;
        int SECOND = 2;
        int FIFTH = 5;
    }

    /**
     * SIXTH and FIFTH both hold 5. A lookup by value cannot tell them apart, and both cannot be
     * case labels in the same switch.
     */
    interface PathGroup24 {
        int FIRST = 1;
        int SIXTH = 5;
        int FOURTH = 4;
        @Deprecated
        int EIGHTH = 7;
        int NINTH = 9;
        int ELEVENTH = 11;
        @Deprecated
        int THIRD = 3;
        int TENTH = 8;
        int SEVENTH = 6;
        int SECOND = 2;
        /**
         * Here FIFTH is deprecated while SIXTH carries the same value 5, so readers moving off
         * FIFTH keep the same number.
         */
        @Deprecated
        int FIFTH = 5;
        int TWELFTH = 10;
    }

    /**
     * FIRST is 2 and SECOND is 3, so values are offset from the names. THIRD and SEVENTH are
     * deprecated.
     */
    interface PathGroup25 {
        int FIRST = 2;
        int SIXTH = 6;
        int FOURTH = 4;
        int EIGHTH = 8;
        int FOURTEENTH = 14;
        int NINTH = 11;
        int ELEVENTH = 13;
        @Deprecated
        int THIRD = 9;
        int TENTH = 10;
        @Deprecated
        int SEVENTH = 7;
        int SECOND = 3;
        int TWENTIETH = 18;
        int FIFTEENTH = 15;
        int FIFTH = 5;
        int THIRTEENTH = 12;
    }

    /**
     * This is the largest int table, with values from 1 up to EIGHTEENTH at 29. It has gaps: 3, 9
     * to 11 and 28 are among the missing values.
     */
    interface PathGroup26 {
        int FIRST = 1;
        int SEVENTH = 7;
        int FOURTH = 5;
        int EIGHTH = 8;
        int SIXTEENTH = 20;
        int TWENTY_SIXTH = 26;
        int NINTH = 15;
        int ELEVENTH = 17;
        int THIRD = 4;
        int TWENTY_SEVENTH = 27;
        int TENTH = 12;
        int TWENTY_SECOND = 22;
        int SECOND = 2;
        int TWENTY_FIFTH = 25;
        int TWENTY_THIRD = 23;
        int TWENTY_FIRST = 21;
        int FIFTH = 6;
        int EIGHTEENTH = 29;
        int THIRTEENTH = 16;
    }

    /**
     * No member holds 1 or 2. The smallest is FIRST at 3 and the largest ELEVENTH at 23, while
     * SIXTEENTH is 12 and SIXTH is 22.
     */
    interface PathGroup27 {
        int FIRST = 3;
        int SIXTH = 22;
        int FOURTH = 7;
        int EIGHTH = 10;
        int SIXTEENTH = 12;
        int ELEVENTH = 23;
        int THIRD = 6;
        int TENTH = 11;
        int SEVENTH = 9;
        int SECOND = 5;
        int FIFTH = 8;
        int THIRTEENTH = 13;
    }

    /**
     * This group holds twenty-seven decoded strings. The first read of any of them runs every
     * decode call in this interface, in declaration order, including the one for the deprecated
     * THIRD.
     */
    interface PathGroup28 {
        String FIRST = StringCrypto.decode("");
        String SECOND = StringCrypto.decode("");
        @Deprecated
        String THIRD = StringCrypto.decode("");
        String FOURTH = StringCrypto.decode("");
        String FIFTH = StringCrypto.decode("");
        String SIXTH = StringCrypto.decode("");
        String SEVENTH = StringCrypto.decode("");
        String EIGHTH = StringCrypto.decode("");
        String TENTH = StringCrypto.decode("");
        String NINTH = StringCrypto.decode("");
        String THIRTEENTH = StringCrypto.decode("");
        String ELEVENTH = StringCrypto.decode("");
        String TWELFTH = StringCrypto.decode("");
        String FIFTEENTH = StringCrypto.decode("");
        String EIGHTEENTH = StringCrypto.decode("");
        String SIXTEENTH = StringCrypto.decode("");
        String SEVENTEENTH = StringCrypto.decode("");
        String TWENTY_FIRST = StringCrypto.decode("");
        String TWENTY_SECOND = StringCrypto.decode("");
        String NINETEENTH = StringCrypto.decode("");
        String TWENTIETH = StringCrypto.decode("");
        String TWENTY_THIRD = StringCrypto.decode("");
        String TWENTY_FOURTH = StringCrypto.decode("");
        String TWENTY_FIFTH = StringCrypto.decode("");
        String TWENTY_SIXTH = StringCrypto.decode("");
        String TWENTY_SEVENTH = StringCrypto.decode("");
        String TWENTY_EIGHTH = StringCrypto.decode("");
    }

    interface PathGroup29 {
        String FIRST = StringCrypto.decode("");
        String SECOND = StringCrypto.decode("");
    }

    interface PathGroup30 {
        String FIRST = StringCrypto.decode("");
        String SECOND = StringCrypto.decode("");
    }

    /**
     * This group holds eighteen decoded strings, initialized together when any of them is first
     * read. TENTH is declared before NINTH and SEVENTEENTH last, so declaration order, which fixes
     * the order of the decode calls, differs from name order.
     */
    interface PathGroup31 {
        String FIRST = StringCrypto.decode("");
        String SECOND = StringCrypto.decode("");
        String THIRD = StringCrypto.decode("");
        String FOURTH = StringCrypto.decode("");
        String FIFTH = StringCrypto.decode("");
        String SIXTH = StringCrypto.decode("");
        String SEVENTH = StringCrypto.decode("");
        String EIGHTH = StringCrypto.decode("");
        String TENTH = StringCrypto.decode("");
        String NINTH = StringCrypto.decode("");
        String ELEVENTH = StringCrypto.decode("");
        String TWELFTH = StringCrypto.decode("");
        String THIRTEENTH = StringCrypto.decode("");
        String FIFTEENTH = StringCrypto.decode("");
        String SIXTEENTH = StringCrypto.decode("");
        String EIGHTEENTH = StringCrypto.decode("");
        String NINETEENTH = StringCrypto.decode("");
        String SEVENTEENTH = StringCrypto.decode("");
    }
}
