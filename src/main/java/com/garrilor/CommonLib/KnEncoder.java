/*
 * Converts Unicode Kannada text into a string of legacy font codes. ConvertToASCII walks the input
 * and gathers each run of Kannada code points into a cluster. It hands every finished cluster to
 * UnicodeToASCII, and other characters pass through unchanged. UnicodeToASCII picks a path by
 * cluster length: MapConsonants gives the code for the first letter, ConstructCharWithSign adds a
 * vowel sign or virama, and ConstructCharWithConstSign attaches a following consonant as a
 * subscript code. A cluster that starts with U+0CB0 takes its own path, which ends in the code
 * 'ð'. All methods are static and share no state, and each builds a new string from its arguments.
 */
package com.garrilor.CommonLib;

/** Encodes string from Unicode coding to legacy Fonts.
*/
public class KnEncoder extends Encoder{

	

	/** Underline Char Transformation Method(List Of Constants)

	 * @param unicodeUnderSign - Unicode Kannada Character
	 * @return baseChar - Kannada Char Code From Str Const, empty if the sign is not mapped
	 */
	protected static String ConstructCharWithConstSign(String baseChar, char unicodeUnderSign) {
		// Cases that splice the sign code in after the first character need a non-empty baseChar,
		// since charAt(0) throws on an empty string; the other cases append. For example, baseChar
		// "PÀ" (from MapConsonants for U+0C95) with U+0C95 takes the append path and becomes
		// "PÀÌ".
		switch(unicodeUnderSign)
		{
		case '\u0C95' : baseChar += Character.toString('Ì'); break;
		// Inserting at index 1 puts the sign code between the first code and the rest of the base:
		// base "ZÀ" (U+0C9A) becomes "ZÍÀ".
		case '\u0C96' : baseChar = baseChar.charAt(0) + Character.toString('Í') + baseChar.substring(1); break;
		case '\u0C97' : baseChar = baseChar.charAt(0) + Character.toString('Î') + baseChar.substring(1); break;
		case '\u0C98' : baseChar += Character.toString('Ï'); break;
		case '\u0C99' : baseChar = baseChar.charAt(0) + Character.toString('Ð') + baseChar.substring(1); break;
		case '\u0C9A' : baseChar += Character.toString('Ñ'); break;
		case '\u0C9B' : baseChar += Character.toString('Ò'); break;
		case '\u0C9C' : baseChar += Character.toString('Ó'); break;
		case '\u0C9D' : baseChar += Character.toString('Ô'); break;
		case '\u0C9E' : baseChar = baseChar.charAt(0) + Character.toString('Õ') + baseChar.substring(1); break;
		case '\u0C9F' : baseChar += Character.toString('Ö'); break;
		case '\u0CA0' : baseChar += Character.toString('×'); break;
		case '\u0CA1' : baseChar += Character.toString('Ø'); break;
		case '\u0CA2' : baseChar += Character.toString('Ù'); break;
		case '\u0CA3' : baseChar = baseChar.charAt(0) + Character.toString('Ú') + baseChar.substring(1); break;
		case '\u0CA4' : baseChar += Character.toString('Û'); break;
		case '\u0CA5' : baseChar += Character.toString('Ü'); break;
		case '\u0CA6' : baseChar += Character.toString('Ý'); break;
		case '\u0CA7' : baseChar += Character.toString('Þ'); break;
		case '\u0CA8' : baseChar += Character.toString('ß'); break;
		case '\u0CAA' : baseChar += Character.toString('à'); break;
		case '\u0CAB' : baseChar += Character.toString('á'); break;
		case '\u0CAC' : baseChar += Character.toString('â'); break;
		case '\u0CAD' : baseChar += Character.toString('ã'); break;
		case '\u0CAE' : baseChar += Character.toString('ä'); break;
		case '\u0CAF' : baseChar += Character.toString('å'); break;
		case '\u0CB0' : baseChar += Character.toString('æ'); break;
		case '\u0CB1' : baseChar += Character.toString('ù'); break;
		case '\u0CB2' : baseChar = baseChar.charAt(0) + Character.toString('è') + baseChar.substring(1); break;
		case '\u0CB3' : baseChar += Character.toString('î'); break;
		case '\u0CB5' : baseChar += Character.toString('é'); break;
		case '\u0CB6' : baseChar += Character.toString('ê'); break;
		case '\u0CB7' : baseChar += Character.toString('ë'); break;
		case '\u0CB8' : baseChar += Character.toString('ì'); break;
		case '\u0CB9' : baseChar += Character.toString('í'); break;
		// Any other code point, such as U+0CA9, U+0CB4, a digit or a vowel sign, drops the base
		// and returns "", so the caller gets nothing for that cluster.
		default : baseChar = ""; break;
		}
		return baseChar;
	}

	/** Sign Transformation Method(List of Maathra's)
	 * @param base -  Kannada Char
	 * @param unicodeSign - Unicode Sign
	 * @return baseChar  Kannada CharCode, empty if the sign is not mapped
	 * */
	protected static String ConstructCharWithSign(String baseChar, char base, char unicodeSign) {
		// tickStr holds the base's form just before the vowel-sign codes are added; trimChar is
		// passed to trimSign along with every assembled result.
		char trimChar;	String tickStr;
		if (base == '\u0C39' | base == '\u0C18' | base == '\u0C2A' | base == '\u0C2B' | base == '\u0C37' | base == '\u0C38') trimChar = 'À';
		else trimChar = 'À';

		// Short and long vowel signs share a branch, and the long one adds the extra code 'Ã':
		// U+0CC0 adds it after the U+0CBF form, U+0CC7 after the U+0CC6 form, and U+0CCB after the
		// U+0CCA form.
		switch(unicodeSign)
		{
		case '\u0CBE' :
			// Seven bases get a replacement code instead of the generic base. The U+0CAE, U+0CAF
			// and U+0C9D branch edits the string MapConsonants built for those letters, which
			// contains 'Ä', and puts 'À' in front.
			if (base == '\u0C96') tickStr = Character.toString('S');
			else if (base == '\u0C9C') tickStr = Character.toString('e');
			else if (base == '\u0CAE' | base == '\u0CAF' | base == '\u0C9D') tickStr = Character.toString('À') + baseChar.replace('Ä', 'i');
			else if (base == '\u0C9F') tickStr = Character.toString('m');
			else if (base == '\u0CA3') tickStr = Character.toString('u');
			else if (base == '\u0CAC') tickStr = Character.toString('¨');
			else if (base == '\u0CB2') tickStr = Character.toString('¯');
			else tickStr = baseChar;

			// Every AA form ends in 'Á' before trimSign gets it; for example, base U+0C95 keeps
			// "PÀ" and passes "PÀÁ".
			baseChar = trimSign(tickStr + Character.toString('Á'), trimChar); break;
		case '\u0CC6' :
		case '\u0CC7' :
		case '\u0CC8' :
		case '\u0CCA' :
		case '\u0CCB' :				
			// Every E, AI and O form starts from a tickStr that ends in 'É'. The exceptions are
			// U+0CAE, U+0CAF and U+0C9D, where the 'À' inside the base is swapped for 'É' in
			// place, so "ªÀÄ" becomes "ªÉÄ".
			if (base == '\u0C96') tickStr = Character.toString('S') + Character.toString('É');
			else if (base == '\u0C9C') tickStr = Character.toString('e') + Character.toString('É');
			else if (base == '\u0CAE' | base == '\u0CAF' | base == '\u0C9D') tickStr = baseChar.replace('À', 'É');
			else if (base == '\u0C9F') tickStr = Character.toString('m') + Character.toString('É');
			else if (base == '\u0CA3') tickStr = Character.toString('u') + Character.toString('É');
			else if (base == '\u0CAC')tickStr = Character.toString('¨') + Character.toString('É');
			else if (base == '\u0CB2') tickStr = Character.toString('¯') + Character.toString('É');
			else tickStr = baseChar + Character.toString('É');

			// U+0CC6 reaches the final else and is trimmed with nothing added. U+0CC7 adds 'Ã',
			// U+0CC8 adds 'Ê', and the O signs add 'Æ' or 'Ç'.
			if (unicodeSign == '\u0CC7') baseChar = trimSign(tickStr + Character.toString('Ã'), trimChar);
			else if (unicodeSign == '\u0CC8') baseChar = trimSign(tickStr + Character.toString('Ê'), trimChar);
			else if (unicodeSign == '\u0CCA') 
			{
				// U+0C99, U+0CB5, U+0CAA and U+0CAB take 'Ç' instead of 'Æ', the same alternate
				// code that U+0CC2 uses below for U+0CB5, U+0CAA and U+0CAB.
				if (base == '\u0C99' |base == '\u0CB5' |base == '\u0CAA' |base == '\u0CAB') baseChar = trimSign(tickStr + Character.toString('Ç'), trimChar);
				else baseChar = trimSign(tickStr + Character.toString('Æ'), trimChar);
			}

			else if (unicodeSign == '\u0CCB') 
			{
				if (base == '\u0C99' |base == '\u0CB5' |base == '\u0CAA' |base == '\u0CAB') baseChar = trimSign(tickStr + Character.toString('Ç') + Character.toString('Ã'), trimChar);
				else baseChar = trimSign(tickStr + Character.toString('Æ') + Character.toString('Ã'), trimChar);
			}
			else baseChar = trimSign(tickStr, trimChar); break;
		case '\u0CBF' :
		case '\u0CC0' : 
			if (base == '\u0C95') tickStr = Character.toString('Q');
			else if (base == '\u0C96') tickStr = Character.toString('T');
			else if (base == '\u0C97') tickStr = Character.toString('V');
			else if (base == '\u0C98') tickStr = Character.toString('X');
			else if (base == '\u0C9A') tickStr = Character.toString('a');
			else if (base == '\u0C9B') tickStr = Character.toString('c');
			else if (base == '\u0C9C') tickStr = Character.toString('f');
			else if (base == '\u0C9D') tickStr = baseChar.replace('g', 'j');
			else if (base == '\u0C9F') tickStr = Character.toString('n');
			else if (base == '\u0CA0') tickStr = Character.toString('p');
			else if (base == '\u0CA1') tickStr = Character.toString('r');
			else if (base == '\u0CA2') tickStr = Character.toString('r') + Character.toString('ü');
			else if (base == '\u0CA4') tickStr = Character.toString('w');
			else if (base == '\u0CA5') tickStr = Character.toString('y');
			else if (base == '\u0CA6') tickStr = Character.toString('¢');
			else if (base == '\u0CA7') tickStr = Character.toString('¢') + Character.toString('ü');
			else if (base == '\u0CA8') tickStr = Character.toString('¤');
			else if (base == '\u0CAA') tickStr = Character.toString('¦');
			else if (base == '\u0CAB') tickStr = Character.toString('¦') + Character.toString('ü');
			else if (base == '\u0CAC') tickStr = Character.toString('©');
			else if (base == '\u0CAD') tickStr = Character.toString('©') + Character.toString('ü');
			else if (base == '\u0CAE') tickStr = baseChar.replace('ª', '«');
			else if (base == '\u0CAF') tickStr = baseChar.replace(Character.toString('A') + Character.toString('i'), Character.toString('¬'));
			else if (base == '\u0CB0') tickStr = Character.toString('j');
			else if (base == '\u0CB2') tickStr = Character.toString('°');
			else if (base == '\u0CB3') tickStr = Character.toString('½');
			else if (base == '\u0CB5') tickStr = Character.toString('«');
			else if (base == '\u0CB6') tickStr = Character.toString('²');
			else if (base == '\u0CB7') tickStr = Character.toString('¶');
			else if (base == '\u0CB8') tickStr = Character.toString('¹');
			else if (base == '\u0CB9') tickStr = Character.toString('»');
			else tickStr = baseChar + Character.toString('Â');

			// For example, U+0C95 with U+0CC0 gives tickStr "Q" and passes "QÃ" to trimSign; with
			// U+0CBF it passes "Q" alone.
			if (unicodeSign == '\u0CC0') baseChar = trimSign(tickStr + Character.toString('Ã'), trimChar);
			else baseChar = trimSign(tickStr, trimChar);  break;

		// U and UU append to baseChar directly without trimSign, so the base's trailing codes
		// stay; base "¥À" for U+0CAA with U+0CC1 becomes "¥ÀÅ".
		case '\u0CC1' : if (base == '\u0CB5' |base == '\u0CAB' | base == '\u0CAA') baseChar = baseChar + Character.toString('Å');
		else  baseChar = baseChar + Character.toString('Ä'); break;
		case '\u0CC2' : if (base == '\u0CB5' |base == '\u0CAB' | base == '\u0CAA') baseChar = baseChar + Character.toString('Ç');
		else baseChar = baseChar + Character.toString('Æ'); break;
		// U+0CC3 and U+0CC4 append one fixed code to any base, with no per-base variant.
		case '\u0CC3' : baseChar = baseChar + Character.toString('È'); break;
		case '\u0CC4' : baseChar = baseChar + Character.toString('ñ'); break;
		case '\u0CCC' : 

			// AU follows the AA pattern for the seven special bases, but it ends in 'Ë' and adds
			// no 'Á'.
			if (base == '\u0C96') tickStr = Character.toString('S') + Character.toString('Ë');
			else if (base == '\u0C9C') tickStr = Character.toString('e') + Character.toString('Ë');
			else if (base == '\u0CAE' | base == '\u0CAF' | base == '\u0C9D') tickStr = Character.toString('À') + baseChar.replace('Ä', 'i') + Character.toString('Ë');
			else if (base == '\u0C9F') tickStr = Character.toString('m') + Character.toString('Ë');
			else if (base == '\u0CA3') tickStr = Character.toString('u') + Character.toString('Ë');
			else if (base == '\u0CAC')tickStr = Character.toString('¨') + Character.toString('Ë');
			else if (base == '\u0CB2') tickStr = Character.toString('¯') + Character.toString('Ë');
			else tickStr = baseChar + Character.toString('Ë');

			baseChar = trimSign(tickStr, trimChar); break;

		case '\u0CCD' :
			// Virama is built the same way as AU, with 'ï' in place of 'Ë'. UnicodeToASCII reaches
			// it for a two-character cluster in which a consonant is followed by U+0CCD with
			// nothing joined after it.
			if (base == '\u0C96') tickStr = Character.toString('S') + Character.toString('ï');
			else if (base == '\u0C9C') tickStr = Character.toString('e') + Character.toString('ï');
			else if (base == '\u0CAE' | base == '\u0CAF' | base == '\u0C9D') tickStr = Character.toString('À') + baseChar.replace('Ä', 'i') + Character.toString('ï');
			else if (base == '\u0C9F') tickStr = Character.toString('m') + Character.toString('ï');
			else if (base == '\u0CA3') tickStr = Character.toString('u') + Character.toString('ï');
			else if (base == '\u0CAC')tickStr = Character.toString('¨') + Character.toString('ï');
			else if (base == '\u0CB2') tickStr = Character.toString('¯') + Character.toString('ï');
			else tickStr = baseChar + Character.toString('ï');
			baseChar = trimSign(tickStr, trimChar); break;
		// Unmapped signs, for instance U+0CBC after a consonant, return "", so that cluster adds
		// nothing to the output.
		default : baseChar = ""; break;
		}
		return baseChar;
	}

	/** Conversion of Kannada Char To ASCII Kannada Char

	 * @param unicodeChar - Kannada Char
	 * @return asciiChars - ASCII Kannada Char code
	 */
	protected static String UnicodeToASCII(String unicodeChar)
	{
		// Starts empty so that a cluster whose length has no case (0 or more than 6) returns "".
		// ConvertToASCII relies on this when it flushes an empty buffer.
		String asciiChars = "";

		int charlen = unicodeChar.length();
		switch (charlen)
		{
		// A lone letter, digit, anusvara or visarga maps directly. A lone vowel sign or virama has
		// no entry in MapConsonants and yields "".
		case 1 : asciiChars = KnEncoder.MapConsonants(unicodeChar.charAt(0)); 
		// 1 Char Mapping
		break;
		case 2 :  // unicodeString to "Sign Conversion"
			// Index 1 is the vowel sign or virama, applied to the first letter's code.
			asciiChars = asciiChars + KnEncoder.ConstructCharWithSign(KnEncoder.MapConsonants(unicodeChar.charAt(0)), unicodeChar.charAt(0), unicodeChar.charAt(1));
			break;
		case 3 : // Consonant with a joined consonant (1st and 3rd char)
			// The layout is consonant, U+0CCD, consonant. When the first consonant is U+0CB0, only
			// the second one is mapped and 'ð' is appended after it. Otherwise the second
			// consonant becomes a subscript code on the first, so "ಕ್ಕ" gives "PÀÌ".
			if (unicodeChar.charAt(0) == '\u0CB0') asciiChars = asciiChars + KnEncoder.MapConsonants(unicodeChar.charAt(2)) + Character.toString('ð');
			else asciiChars = asciiChars + KnEncoder.ConstructCharWithConstSign(KnEncoder.MapConsonants(unicodeChar.charAt(0)), unicodeChar.charAt(2));
			break;

		case 4 : // 1st, 3rd, 4th Char mapping
			// The layout is consonant, U+0CCD, consonant, vowel sign. The sign goes onto the first
			// consonant before the subscript is attached, so an appended subscript code follows
			// the vowel codes. With a leading U+0CB0, the sign goes onto the second consonant
			// instead, and 'ð' follows.
			if (unicodeChar.charAt(0) == '\u0CB0') asciiChars = asciiChars + KnEncoder.ConstructCharWithSign(KnEncoder.MapConsonants(unicodeChar.charAt(2)), unicodeChar.charAt(2), unicodeChar.charAt(3)) + Character.toString('ð');

			else asciiChars = asciiChars + KnEncoder.ConstructCharWithConstSign(KnEncoder.ConstructCharWithSign(KnEncoder.MapConsonants(unicodeChar.charAt(0)), unicodeChar.charAt(0), unicodeChar.charAt(3)), unicodeChar.charAt(2)); 
			break;
		case 5 : // 1st, 3rd, 5th Char mapping

			if (unicodeChar.charAt(0) == '\u0CB0') 
			{
				// The layout is consonant, U+0CCD, consonant, U+0CCD, consonant. With a leading
				// U+0CB0, the middle consonant is the base and the last is its subscript.
				// Otherwise both later consonants are stacked on the first in order.
				asciiChars = KnEncoder.MapConsonants(unicodeChar.charAt(2));
				asciiChars = KnEncoder.ConstructCharWithConstSign(asciiChars, unicodeChar.charAt(4)) + Character.toString('ð');
			}
			else
			{
				asciiChars = KnEncoder.ConstructCharWithConstSign(KnEncoder.MapConsonants(unicodeChar.charAt(0)), unicodeChar.charAt(2));
				asciiChars = KnEncoder.ConstructCharWithConstSign(asciiChars, unicodeChar.charAt(4));
			}

			break;

		case 6 : // 1st, 3rd, 5th Char mapping with the 6th char as sign


			if (unicodeChar.charAt(0) == '\u0CB0') 
			{
				// Same as length 5, with a vowel sign at index 5. That sign is applied to the base
				// before any subscript is added.
				asciiChars = KnEncoder.ConstructCharWithSign(KnEncoder.MapConsonants(unicodeChar.charAt(2)), unicodeChar.charAt(2), unicodeChar.charAt(5));
				asciiChars = KnEncoder.ConstructCharWithConstSign(asciiChars, unicodeChar.charAt(4)) + Character.toString('ð');
			}
			else
			{
				asciiChars =  KnEncoder.ConstructCharWithConstSign(KnEncoder.ConstructCharWithSign(KnEncoder.MapConsonants(unicodeChar.charAt(0)), unicodeChar.charAt(0), unicodeChar.charAt(5)), unicodeChar.charAt(2));
				asciiChars = KnEncoder.ConstructCharWithConstSign(asciiChars, unicodeChar.charAt(4));
			}
			break;
		}
		return asciiChars;
	}

	/** Main Conversion Algo for Unicode Kannada to ASCII Kannada

	 * @param SCharacter

	 * @return converted ASCII string
	 */
	public static String ConvertToASCII(String SCharacter)    
	{
		// asciiStr grows by concatenation. unicodeKannadaChar buffers the current cluster until a
		// starting character or a non-Kannada character closes it.
		String asciiStr = "";
		char charTest;
		String unicodeKannadaChar = "";

		// The first char goes through the loop like the rest, so an empty input gives "".
		for (int i = 0; i < SCharacter.length(); i++) 
		{
			//Char
			charTest = SCharacter.charAt(i);
			// Only code points from U+0C80 to U+0CEF are buffered; anything else takes the else
			// branch.
			if (charTest <= '\u0CEF' & charTest >= '\u0C80')
			{
				// A digit, or a letter not following a virama, starts a new cluster
				if (charTest <= '\u0CEF' & charTest >= '\u0CE6' | charTest >= '\u0C82' & charTest <= '\u0CB9' & (i == 0 || SCharacter.charAt(i-1) != '\u0CCD')) 
				{
					// & binds tighter than |, so a new cluster starts on a Kannada digit, or on a
					// letter from U+0C82 to U+0CB9 that comes first or does not follow U+0CCD. A
					// letter after a virama stays in the open cluster, which is how clusters of
					// length 3 to 6 form. The i == 0 test keeps charAt(i-1) in range.
					asciiStr = asciiStr + KnEncoder.UnicodeToASCII(unicodeKannadaChar);
					unicodeKannadaChar = "";
				}

				// Vowel signs, virama and any other non-starting Kannada code point always join
				// the current cluster, even an empty one.
				unicodeKannadaChar = unicodeKannadaChar + charTest;
			}
			else
			{
				// A non-Kannada character such as a space flushes the pending cluster first, so
				// output order matches input order. The character itself is then copied as is.
				asciiStr = asciiStr + KnEncoder.UnicodeToASCII(unicodeKannadaChar);
				unicodeKannadaChar = "";
				asciiStr = asciiStr + Character.toString(charTest);
			}
		}
		// The last cluster is still buffered when the loop ends, so it must be flushed here or its
		// text would be dropped.
		asciiStr = asciiStr + KnEncoder.UnicodeToASCII(unicodeKannadaChar);
		return asciiStr;
	}

	/** Consonants Transformation Method

	 * @param unicodeConsonant - Kannada Consonant 
	 * @return SConsonants (ASCII Char Code)
	 *
	 */


	protected static String MapConsonants(char unicodeConsonant) 
	{ 
		// Returns "" for any code point without a case, such as vowel signs, U+0CCD or U+0C80.
		String SConsonants = "";
		switch(unicodeConsonant)
		{
		// U+0C82 to U+0C94 cover anusvara, visarga and the independent vowels, and each maps to a
		// single code.
		case '\u0C82' : SConsonants = Character.toString('A'); break;
		case '\u0C83' : SConsonants = Character.toString('B');  break;
		case '\u0C85' : SConsonants = Character.toString('C');  break;
		case '\u0C86' : SConsonants = Character.toString('D');  break;
		case '\u0C87' : SConsonants = Character.toString('E');  break;
		case '\u0C88' : SConsonants = Character.toString('F');  break;
		case '\u0C89' : SConsonants = Character.toString('G');  break;
		case '\u0C8A' : SConsonants = Character.toString('H');  break;
		case '\u0C8B' : SConsonants = Character.toString('I');  break;
		case '\u0C8E' : SConsonants = Character.toString('J');  break;
		case '\u0C8F' : SConsonants = Character.toString('K');  break;
		case '\u0C90' : SConsonants = Character.toString('L');  break;
		case '\u0C92' : SConsonants = Character.toString('M');  break;
		case '\u0C93' : SConsonants = Character.toString('N');  break;
		case '\u0C94' : SConsonants = Character.toString('O');  break;
		// Many consonants end in 'À'. The E and O branches of ConstructCharWithSign replace that
		// 'À' for U+0CAE, U+0CAF and U+0C9D, so changing these strings changes those outputs.
		case '\u0C95' : SConsonants = Character.toString('P') + Character.toString('À'); break;
		case '\u0C96' : SConsonants = Character.toString('R');  break;
		case '\u0C97' : SConsonants = Character.toString('U') + Character.toString('À'); break;
		case '\u0C98' : SConsonants = Character.toString('W') + Character.toString('À'); break;
		case '\u0C99' : SConsonants = Character.toString('Y');  break;
		case '\u0C9A' : SConsonants = Character.toString('Z') + Character.toString('À'); break;
		case '\u0C9B' : SConsonants = Character.toString('b') + Character.toString('À'); break;
		case '\u0C9C' : SConsonants = Character.toString('d');  break;
		case '\u0C9D' : SConsonants = Character.toString('g') + Character.toString('À') + Character.toString('h') + Character.toString('Ä'); break;
		case '\u0C9E' : SConsonants = Character.toString('k');  break;
		case '\u0C9F' : SConsonants = Character.toString('l');  break;
		case '\u0CA0' : SConsonants = Character.toString('o') + Character.toString('À'); break;
		case '\u0CA1' : SConsonants = Character.toString('q') + Character.toString('À'); break;
		case '\u0CA2' : SConsonants = Character.toString('q') + Character.toString('s') + Character.toString('À'); break;
		case '\u0CA3' : SConsonants = Character.toString('t');  break;
		case '\u0CA4' : SConsonants = Character.toString('v') + Character.toString('À'); break;
		case '\u0CA5' : SConsonants = Character.toString('x') + Character.toString('À'); break;
		case '\u0CA6' : SConsonants = Character.toString('z') + Character.toString('À'); break;
		case '\u0CA7' : SConsonants = Character.toString('z') + Character.toString('s') + Character.toString('À'); break;
		case '\u0CA8' : SConsonants = Character.toString('£') + Character.toString('À'); break;
		case '\u0CAA' : SConsonants = Character.toString('¥') + Character.toString('À'); break;
		case '\u0CAB' : SConsonants = Character.toString('¥') + Character.toString('s') + Character.toString('À'); break;
		case '\u0CAC' : SConsonants = Character.toString('§'); break;
		case '\u0CAD' : SConsonants = Character.toString('¨') + Character.toString('s') + Character.toString('À'); break;
		case '\u0CAE' : SConsonants = Character.toString('ª') + Character.toString('À') + Character.toString('Ä'); break;
		case '\u0CAF' : SConsonants = Character.toString('A')+ Character.toString('i') + Character.toString('À') + Character.toString('Ä'); break;
		case '\u0CB0' : SConsonants = Character.toString('g') + Character.toString('À'); break;
		case '\u0CB1' : SConsonants = Character.toString('¾');  break;
		case '\u0CB2' : SConsonants = Character.toString('®');  break;
		case '\u0CB3' : SConsonants = Character.toString('¼') + Character.toString('À'); break;
		case '\u0CB5' : SConsonants = Character.toString('ª') + Character.toString('À'); break;
		case '\u0CB6' : SConsonants = Character.toString('±') + Character.toString('À'); break;
		case '\u0CB7' : SConsonants = Character.toString('µ') + Character.toString('À'); break;
		case '\u0CB8' : SConsonants = Character.toString('¸') + Character.toString('À'); break;
		case '\u0CB9' : SConsonants = Character.toString('º') + Character.toString('À'); break;

		// Kannada digits map to the ASCII digits '0' to '9' in the same order.
		case '\u0CE6' : SConsonants = Character.toString('0'); break;
		case '\u0CE7' : SConsonants = Character.toString('1'); break;
		case '\u0CE8' : SConsonants = Character.toString('2'); break;
		case '\u0CE9' : SConsonants = Character.toString('3'); break;
		case '\u0CEA' : SConsonants = Character.toString('4'); break;
		case '\u0CEB' : SConsonants = Character.toString('5'); break;
		case '\u0CEC' : SConsonants = Character.toString('6'); break;
		case '\u0CED' : SConsonants = Character.toString('7'); break;
		case '\u0CEE' : SConsonants = Character.toString('8'); break;
		case '\u0CEF' : SConsonants = Character.toString('9'); break;
		}
		return SConsonants;
	}

	

}
