/*
 * Groups string and integer constants into one top-level interface and several member interfaces,
 * so callers reach them by qualified names such as ConstantsA.text2. The string fields are not
 * compile-time constants because their initializers are method calls, so callers read them at run
 * time. The first read of any field in a given interface runs all of that interface's decode
 * calls, in declaration order. Member interfaces are initialized separately from the outer one and
 * from each other, so touching one group does not decode the others. The integer fields in
 * IntConstants are compile-time constants and are copied into the code that uses them when that
 * code is compiled.
 */
package unnamed;

// Each string constant is produced by StringDecoder.decode when the interface is initialized.
public interface StringConstants {

	/**
	 * The only field declared directly on the outer interface; reading it initializes
	 * StringConstants itself but none of the member interfaces, which are separate types with
	 * their own initialization.
	 */
	String text1 = StringDecoder.decode("");

	/**
	 * Field names restart at text1 in each member interface, so the same simple name exists in
	 * several groups; uses must name the enclosing interface, e.g. ConstantsA.text1 versus
	 * ConstantsB.text1 versus the outer StringConstants.text1, and each of these is a different
	 * field with its own decode call.
	 */
	interface ConstantsA {
		/**
		 * The JVM runs these four calls once, on first use of ConstantsA, under its
		 * class-initialization lock; another thread reading a field meanwhile waits until all four
		 * are assigned rather than seeing a partial set.
		 */
		String text1 = StringDecoder.decode("");
        String text2 = StringDecoder.decode("");
        String text3 = StringDecoder.decode("");
        String text4 = StringDecoder.decode("");
    }

	/**
	 * If any decode call in a group throws, first use of that group fails with
	 * ExceptionInInitializerError and every later access to the same group fails with
	 * NoClassDefFoundError, while groups already initialized keep their values.
	 */
	interface ConstantsB {
		String text1 = StringDecoder.decode("");
        String text2 = StringDecoder.decode("");
        String text3 = StringDecoder.decode("");
        String text4 = StringDecoder.decode("");
        String text5 = StringDecoder.decode("");
        String text6 = StringDecoder.decode("");
        String text7 = StringDecoder.decode("");
        String text8 = StringDecoder.decode("");
    }

	/**
	 * Because these fields are static final but not constant expressions, a change in what decode
	 * returns takes effect without recompiling callers, unlike the values in IntConstants.
	 */
	interface ConstantsC {
		String text1 = StringDecoder.decode("");
        String text2 = StringDecoder.decode("");
        String text3 = StringDecoder.decode("");
    }

	/**
	 * Initializers run top to bottom, so if decode itself read a field of ConstantsD during this
	 * initialization on the same thread, it would get null for any field not yet assigned, such as
	 * text5 while text1 is still being computed.
	 */
	interface ConstantsD {
		String text1 = StringDecoder.decode("");
        String text2 = StringDecoder.decode("");
        String text3 = StringDecoder.decode("");
        String text4 = StringDecoder.decode("");
        String text5 = StringDecoder.decode("");
    }

	/**
	 * Fields are implicitly public, static and final, so these values are fixed once
	 * initialization finishes and callers cannot reassign them.
	 */
	interface ConstantsE {
		String text1 = StringDecoder.decode("");
        String text2 = StringDecoder.decode("");
        String text3 = StringDecoder.decode("");
        String text4 = StringDecoder.decode("");
    }

	/**
	 * ConstantsE and ConstantsF both hold four fields named text1 to text4, yet they are distinct
	 * fields; code that swaps one group name for the other gets a different string.
	 */
	interface ConstantsF {
		String text1 = StringDecoder.decode("");
        String text2 = StringDecoder.decode("");
        String text3 = StringDecoder.decode("");
        String text4 = StringDecoder.decode("");
    }

	/**
	 * These are constant expressions, so the compiler copies each value into code that uses it;
	 * after editing one here, all users must be recompiled or they keep the old number. The seven
	 * values cover 0 through 6 with each occurring exactly once, so no two names share a value and
	 * a switch on them has no duplicate case labels.
	 */
	interface IntConstants {
		/**
		 * Declaration order does not match value order: code1 is 0 but code2 is 5 and code6 is 1,
		 * so a name's position says nothing about its number.
		 */
		int code1 = 0;
		int code2 = 5;
		int code3 = 3;
		int code4 = 2;
		int code5 = 6;
		int code6 = 1;
		int code7 = 4;
	}

	/**
	 * Holds sixteen fields; first use of any one of them runs all sixteen decode calls, not only
	 * the one being read.
	 */
	interface ConstantsH {
		String text1 = StringDecoder.decode("");
        String text2 = StringDecoder.decode("");
        String text3 = StringDecoder.decode("");
        String text4 = StringDecoder.decode("");
        String text5 = StringDecoder.decode("");
        String text6 = StringDecoder.decode("");
        String text7 = StringDecoder.decode("");
        String text8 = StringDecoder.decode("");
        String text9 = StringDecoder.decode("");
        String text10 = StringDecoder.decode("");
        String text11 = StringDecoder.decode("");
        String text12 = StringDecoder.decode("");
        String text13 = StringDecoder.decode("");
        String text14 = StringDecoder.decode("");
        String text15 = StringDecoder.decode("");
        String text16 = StringDecoder.decode("");
    }

	/**
	 * The largest group, with 144 fields; its initializer executes 144 decode calls on first
	 * access, so reading a single field of ConstantsI costs the decoding of all of them.
	 */
	interface ConstantsI {
		String text1 = StringDecoder.decode("");
        String text2 = StringDecoder.decode("");
        String text3 = StringDecoder.decode("");
        String text4 = StringDecoder.decode("");
        String text5 = StringDecoder.decode("");
        String text6 = StringDecoder.decode("");
        String text7 = StringDecoder.decode("");
        String text8 = StringDecoder.decode("");
        String text9 = StringDecoder.decode("");
        String text10 = StringDecoder.decode("");
        String text11 = StringDecoder.decode("");
        String text12 = StringDecoder.decode("");
        String text13 = StringDecoder.decode("");
        String text14 = StringDecoder.decode("");
        String text15 = StringDecoder.decode("");
        String text16 = StringDecoder.decode("");
        String text17 = StringDecoder.decode("");
        String text18 = StringDecoder.decode("");
        String text19 = StringDecoder.decode("");
        String text20 = StringDecoder.decode("");
        String text21 = StringDecoder.decode("");
        String text22 = StringDecoder.decode("");
        String text23 = StringDecoder.decode("");
        String text24 = StringDecoder.decode("");
        String text25 = StringDecoder.decode("");
        String text26 = StringDecoder.decode("");
        String text27 = StringDecoder.decode("");
        String text28 = StringDecoder.decode("");
        String text29 = StringDecoder.decode("");
        String text30 = StringDecoder.decode("");
        String text31 = StringDecoder.decode("");
        String text32 = StringDecoder.decode("");
        String text33 = StringDecoder.decode("");
        String text34 = StringDecoder.decode("");
        String text35 = StringDecoder.decode("");
        String text36 = StringDecoder.decode("");
        String text37 = StringDecoder.decode("");
        String text38 = StringDecoder.decode("");
        String text39 = StringDecoder.decode("");
        String text40 = StringDecoder.decode("");
        String text41 = StringDecoder.decode("");
        String text42 = StringDecoder.decode("");
        String text43 = StringDecoder.decode("");
        String text44 = StringDecoder.decode("");
        String text45 = StringDecoder.decode("");
        String text46 = StringDecoder.decode("");
        String text47 = StringDecoder.decode("");
        String text48 = StringDecoder.decode("");
        String text49 = StringDecoder.decode("");
        String text50 = StringDecoder.decode("");
        String text51 = StringDecoder.decode("");
        String text52 = StringDecoder.decode("");
        String text53 = StringDecoder.decode("");
        String text54 = StringDecoder.decode("");
        String text55 = StringDecoder.decode("");
        String text56 = StringDecoder.decode("");
        String text57 = StringDecoder.decode("");
        String text58 = StringDecoder.decode("");
        String text59 = StringDecoder.decode("");
        String text60 = StringDecoder.decode("");
        String text61 = StringDecoder.decode("");
        String text62 = StringDecoder.decode("");
        String text63 = StringDecoder.decode("");
        String text64 = StringDecoder.decode("");
        String text65 = StringDecoder.decode("");
        String text66 = StringDecoder.decode("");
        String text67 = StringDecoder.decode("");
        String text68 = StringDecoder.decode("");
        String text69 = StringDecoder.decode("");
        String text70 = StringDecoder.decode("");
        String text71 = StringDecoder.decode("");
        String text72 = StringDecoder.decode("");
        String text73 = StringDecoder.decode("");
        String text74 = StringDecoder.decode("");
        String text75 = StringDecoder.decode("");
        String text76 = StringDecoder.decode("");
        String text77 = StringDecoder.decode("");
        String text78 = StringDecoder.decode("");
        String text79 = StringDecoder.decode("");
        String text80 = StringDecoder.decode("");
        String text81 = StringDecoder.decode("");
        String text82 = StringDecoder.decode("");
        String text83 = StringDecoder.decode("");
        String text84 = StringDecoder.decode("");
        String text85 = StringDecoder.decode("");
        String text86 = StringDecoder.decode("");
        String text87 = StringDecoder.decode("");
        String text88 = StringDecoder.decode("");
        String text89 = StringDecoder.decode("");
        String text90 = StringDecoder.decode("");
        String text91 = StringDecoder.decode("");
        String text92 = StringDecoder.decode("");
        String text93 = StringDecoder.decode("");
        String text94 = StringDecoder.decode("");
        String text95 = StringDecoder.decode("");
        String text96 = StringDecoder.decode("");
        String text97 = StringDecoder.decode("");
        String text98 = StringDecoder.decode("");
        String text99 = StringDecoder.decode("");
        String text100 = StringDecoder.decode("");
        String text101 = StringDecoder.decode("");
        String text102 = StringDecoder.decode("");
        String text103 = StringDecoder.decode("");
        String text104 = StringDecoder.decode("");
        String text105 = StringDecoder.decode("");
        String text106 = StringDecoder.decode("");
        String text107 = StringDecoder.decode("");
        String text108 = StringDecoder.decode("");
        String text109 = StringDecoder.decode("");
        String text110 = StringDecoder.decode("");
        String text111 = StringDecoder.decode("");
        String text112 = StringDecoder.decode("");
        String text113 = StringDecoder.decode("");
        String text114 = StringDecoder.decode("");
        String text115 = StringDecoder.decode("");
        String text116 = StringDecoder.decode("");
        String text117 = StringDecoder.decode("");
        String text118 = StringDecoder.decode("");
        String text119 = StringDecoder.decode("");
        String text120 = StringDecoder.decode("");
        String text121 = StringDecoder.decode("");
        String text122 = StringDecoder.decode("");
        String text123 = StringDecoder.decode("");
        String text124 = StringDecoder.decode("");
        String text125 = StringDecoder.decode("");
        String text126 = StringDecoder.decode("");
        String text127 = StringDecoder.decode("");
        String text128 = StringDecoder.decode("");
        String text129 = StringDecoder.decode("");
        String text130 = StringDecoder.decode("");
        String text131 = StringDecoder.decode("");
        String text132 = StringDecoder.decode("");
        String text133 = StringDecoder.decode("");
        String text134 = StringDecoder.decode("");
        String text135 = StringDecoder.decode("");
        String text136 = StringDecoder.decode("");
        String text137 = StringDecoder.decode("");
        String text138 = StringDecoder.decode("");
        String text139 = StringDecoder.decode("");
        String text140 = StringDecoder.decode("");
        String text141 = StringDecoder.decode("");
        String text142 = StringDecoder.decode("");
        String text143 = StringDecoder.decode("");
        String text144 = StringDecoder.decode("");
    }

	/**
	 * ConstantsJ, with 27 fields, is initialized on its own, so its decoding neither waits for nor
	 * triggers ConstantsI or ConstantsK.
	 */
	interface ConstantsJ {
		String text1 = StringDecoder.decode("");
        String text2 = StringDecoder.decode("");
        String text3 = StringDecoder.decode("");
        String text4 = StringDecoder.decode("");
        String text5 = StringDecoder.decode("");
        String text6 = StringDecoder.decode("");
        String text7 = StringDecoder.decode("");
        String text8 = StringDecoder.decode("");
        String text9 = StringDecoder.decode("");
        String text10 = StringDecoder.decode("");
        String text11 = StringDecoder.decode("");
        String text12 = StringDecoder.decode("");
        String text13 = StringDecoder.decode("");
        String text14 = StringDecoder.decode("");
        String text15 = StringDecoder.decode("");
        String text16 = StringDecoder.decode("");
        String text17 = StringDecoder.decode("");
        String text18 = StringDecoder.decode("");
        String text19 = StringDecoder.decode("");
        String text20 = StringDecoder.decode("");
        String text21 = StringDecoder.decode("");
        String text22 = StringDecoder.decode("");
        String text23 = StringDecoder.decode("");
        String text24 = StringDecoder.decode("");
        String text25 = StringDecoder.decode("");
        String text26 = StringDecoder.decode("");
        String text27 = StringDecoder.decode("");
    }

	/**
	 * The last group, 25 fields named text1 to text25; a field added here adds another decode call
	 * that runs with the others on first access to ConstantsK.
	 */
	interface ConstantsK {
		String text1 = StringDecoder.decode("");
        String text2 = StringDecoder.decode("");
        String text3 = StringDecoder.decode("");
        String text4 = StringDecoder.decode("");
        String text5 = StringDecoder.decode("");
        String text6 = StringDecoder.decode("");
        String text7 = StringDecoder.decode("");
        String text8 = StringDecoder.decode("");
        String text9 = StringDecoder.decode("");
        String text10 = StringDecoder.decode("");
        String text11 = StringDecoder.decode("");
        String text12 = StringDecoder.decode("");
        String text13 = StringDecoder.decode("");
        String text14 = StringDecoder.decode("");
        String text15 = StringDecoder.decode("");
        String text16 = StringDecoder.decode("");
        String text17 = StringDecoder.decode("");
        String text18 = StringDecoder.decode("");
        String text19 = StringDecoder.decode("");
        String text20 = StringDecoder.decode("");
        String text21 = StringDecoder.decode("");
        String text22 = StringDecoder.decode("");
        String text23 = StringDecoder.decode("");
        String text24 = StringDecoder.decode("");
        String text25 = StringDecoder.decode("");
    }
}
