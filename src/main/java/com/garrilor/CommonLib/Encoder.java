/*
 * Converts text from the Unicode Telugu block (U+0C00–U+0C7F) into strings of code points from the
 * Latin-1 and Latin Extended-A ranges, and splits mixed text into styled Android Spannable pieces.
 * ConvertToASCII cuts the input into groups and hands each group to UnicodeToASCII, which picks a
 * layout by group length. UnicodeToASCII starts from MapConsonants for the first character, then
 * applies ConstructCharWithSign for a dependent sign and ConstructCharWithConstSign for each
 * consonant joined after U+0C4D, so each later stage wraps the earlier result.
 * formatLanguageString sits on top: it separates a Spanned into alternating runs, converts only
 * the Telugu runs and styles every run. The class has no fields, so no state is shared and calls
 * may come in any order.
 */
package com.garrilor.CommonLib;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member except MapVowels is static and works only on its arguments and return values, so
 * the class never needs an instance for the conversion path.
 */
public class Encoder {

    /**
     * Expects one group as produced by ConvertToASCII: the base at index 0, optionally followed by
     * U+0C4D and a consonant at indices 1–2, then U+0C4D and a consonant at 3–4, with a dependent
     * sign last. The group length alone decides which indices are read; the characters at the odd
     * virama positions are never checked.
     */
    protected static String UnicodeToASCII(String unicodeChar) {
		/* Seperate characters, signs and Construct ASCII */
        String asciiChars = "";
        int charlen = unicodeChar.length();

        // Lengths 1 to 6 map to the six shapes below; any other length, including an empty group,
        // falls to the default and yields "".
        switch (charlen) {
            /* only consonants - with no trail */
            case 1:
                asciiChars = MapConsonants(unicodeChar.charAt(0));
                break;

			/* consonants - with sign */
            case 2:
                asciiChars += ConstructCharWithSign(
                        MapConsonants(unicodeChar.charAt(0)),
                        unicodeChar.charAt(0), unicodeChar.charAt(1));
                break;

			/* consonants - with underSign */
            case 3:
                asciiChars += ConstructCharWithConstSign(
                        MapConsonants(unicodeChar.charAt(0)),
                        unicodeChar.charAt(2));
                break;

			/* consonants - with sign and underSign */
            case 4:
                asciiChars += ConstructCharWithConstSign(
                        ConstructCharWithSign(
                                MapConsonants(unicodeChar.charAt(0)),
                                unicodeChar.charAt(0), unicodeChar.charAt(3)),
                        unicodeChar.charAt(2));
                break;

			/* consonants - with trailingUnderSign */
            case 5:
                // Two joined consonants with no sign: index 2 is applied first and index 4 wraps
                // that result on the next step.
                asciiChars = ConstructCharWithConstSign(
                        MapConsonants(unicodeChar.charAt(0)),
                        unicodeChar.charAt(2));
                // If the first under-sign was unknown, asciiChars is "" here, and the second call
                // then returns only its own prefix or suffix character, or "" again.
                asciiChars = ConstructCharWithConstSign(asciiChars,
                        unicodeChar.charAt(4));
                break;

			/* consonants - with sign trailingUnderSign */
            case 6:
                // Same as the length-4 path, but the sign sits at index 5. The third consonant at
                // index 4 is applied last, on the following statement.
                asciiChars = ConstructCharWithConstSign(
                        ConstructCharWithSign(
                                MapConsonants(unicodeChar.charAt(0)),
                                unicodeChar.charAt(0), unicodeChar.charAt(5)),
                        unicodeChar.charAt(2));
                asciiChars = ConstructCharWithConstSign(asciiChars,
                        unicodeChar.charAt(4));
                break;

            // Groups longer than six characters, and the empty group ConvertToASCII can pass,
            // convert to "". They therefore drop out of the output.
            default:
                break;
        }

        return asciiChars;
    }

    protected static String trimSign(String str, char sign) {
        int index = str.indexOf(sign);

        // The index == 0 branch gives the same result the general split would, since S1 would be
        // empty.
        if (index > 0) {
            String S1 = str.substring(0, index);
            String S2 = str.substring(index + 1);

            str = S1 + S2;
        } else if (index == 0) {
            str = str.substring(index + 1);
        }

        return str;
    }

    private char[] MapVowels(char unicodeVowel) {
		/* VOWELS - MAPPING TABLE */
        char c[] = new char[1];

        switch (unicodeVowel) {

			/* VOWELS */
            case '\u0C05':
                c[0] = '\u00A4';
                break;
            case '\u0C06':
                c[0] = '\u00A5';
                break;
            case '\u0C07':
                c[0] = '\u00A6';
                break;
            case '\u0C08':
                c[0] = '\u00A7';
                break;
            case '\u0C09':
                c[0] = '\u00A8';
                break;
            case '\u0C0A':
                c[0] = '\u00A9';
                break;
            case '\u0C0B':
                c[0] = '\u00AA';
                break;
            case '\u0C0C':
                c[0] = '\u00AB';
                break;
            case '\u0C0E':
                c[0] = '\u00AC';
                break;
            case '\u0C0F':
                c[0] = '\u0164';
                break;
            case '\u0C10':
                c[0] = '\u00AE';
                break;
            case '\u0C12':
                c[0] = '\u00AF';
                break;
            case '\u0C13':
                c[0] = '\u00B0';
                break;
            case '\u0C14':
                c[0] = '\u00B1';
                break;
            case '\u0C01':
                c[0] = '\u00A0';
                break;
            case '\u0C02':
                c[0] = '\u00A1';
                break;
            case '\u0C03':
                c[0] = '\u00A2';
                break;
            default:
                // Any code point outside the table becomes a space rather than passing through,
                // unlike MapConsonants.
                c[0] = ' ';

        }

        return c;
    }

    /**
     * Combines an already mapped base string (Consonants) with one dependent sign. base is the raw
     * code point that was mapped, so branches can test the original consonant. Most signs either
     * prefix or suffix a char, or replace the whole cluster with a single precomposed char. Many
     * paths then strip the marker char held in trim.
     */
    protected static String ConstructCharWithSign(String Consonants,
                                                  char base, char sign) {

        char trim = '\u00DF';

        String append = "";

        if (base == '\u0C18' | base == '\u0C2A' | base == '\u0C2B'
                | base == '\u0C37' | base == '\u0C38' | base == '\u0C39') {
            trim = '\u00DE';
        }

        // A sign with no case here falls out of the switch and the method returns "", which
        // UnicodeToASCII passes on as the output for the whole group.
        switch (sign) {
            case '\u0C3E':
                if (base == '\u0C39')
                    append = Character.toString('\u0160');

				/* otherwise some 3RD combinations */
                else if (base == '\u0C18' | base == '\u0C19' | base == '\u0C1C'
                        | base == '\u0C1D' | base == '\u0C1E' | base == '\u0C1F'
                        | base == '\u0C2C' | base == '\u0C32' | base == '\u0C2E'
                        | base == '\u0C2F')
                    append = trim + Consonants + Character.toString('\u00E0');

                else if (base == '\u0C2A')
                    append = Character.toString('\u00CA')
                            + Character.toString('\u00E1');
                else if (base == '\u0C2B')
                    append = Character.toString('\u00CC')
                            + Character.toString('\u00E1');
                else if (base == '\u0C2D')
                    append = Consonants + Character.toString('\u00E0');
                else if (base == '\u0C37')
                    append = Character.toString('\u00D7')
                            + Character.toString('\u00E1');
                else if (base == '\u0C38')
                    append = Character.toString('\u00D9')
                            + Character.toString('\u00E1');
                else
                    append = Consonants + Character.toString('\u00E1');

                return trimSign(append, trim);

            case '\u0C3f':
                if (base == '\u0C39' | base == '\u0C38' | base == '\u0C18'
                        | base == '\u0C2A' | base == '\u0C2B' | base == '\u0C37')
                    append = Character.toString('\u00E2') + Consonants;
                else if (base == '\u0C1A')
                    append = Character.toString('\u014B');
                else if (base == '\u0C1B')
                    append = Character.toString('\u014D');
                else if (base == '\u0C1C')
                    append = Character.toString('\u014F');
                else if (base == '\u0C1D')
                    append = Consonants.replace('\u00DF', '\u0105');
                else if (base == '\u0C24')
                    append = Character.toString('\u0152');
                else if (base == '\u0C28')
                    append = Character.toString('\u0154');
                else if (base == '\u0C2C')
                    append = Character.toString('\u0156');
                else if (base == '\u0C2D')
                    append = Character.toString('\u0158');
                else if (base == '\u0C2E')
                    append = Consonants.replace('\u00D4', '\u015C');
                else if (base == '\u0C2F')
                    append = Character.toString('\u00D1')
                            + Character.toString('\u010C')
                            + Character.toString('\u010C');
                else if (base == '\u0C32')
                    append = Character.toString('\u015A');
                else if (base == '\u0C35')
                    append = Character.toString('\u015C');
                else if (base == '\u0C36')
                    append = Character.toString('\u015E');
                else if (base == '\u0C33')
                    append = Character.toString('\u0161');
                else
                    append = Consonants + Character.toString('\u0105');

                // Trimming after the branches means only strings that still contain trim are
                // changed. Single-char results and marker replacements pass through untouched.
                return trimSign(append, trim);

            // Same branch layout as U+0C3F, with a second set of target chars for each base.
            case '\u0C40':
                if (base == '\u0C39' | base == '\u0C38' | base == '\u0C18'
                        | base == '\u0C2A' | base == '\u0C2B' | base == '\u0C37')
                    append = Character.toString('\u0107') + Consonants;
                else if (base == '\u0C1A')
                    append = Character.toString('\u014C');
                else if (base == '\u0C1B')
                    append = Character.toString('\u014E');
                else if (base == '\u0C1C')
                    append = Character.toString('\u0150');
                else if (base == '\u0C1D')
                    append = Consonants.replace('\u00DF', '\u0108');
                else if (base == '\u0C24')
                    append = Character.toString('\u0153');
                else if (base == '\u0C28')
                    append = Character.toString('\u0155');
                else if (base == '\u0C2C')
                    append = Character.toString('\u0157');
                else if (base == '\u0C2D')
                    append = Character.toString('\u0159');
                else if (base == '\u0C2E')
                    append = Consonants.replace('\u00D4', '\u015D');
                else if (base == '\u0C2F')
                    append = Character.toString('\u00D1')
                            + Character.toString('\u010C')
                            + Character.toString('\u010D');
                else if (base == '\u0C32')
                    append = Character.toString('\u015B');
                else if (base == '\u0C35')
                    append = Character.toString('\u015D');
                else if (base == '\u0C36')
                    append = Character.toString('\u015F');
                else if (base == '\u0C33')
                    append = Character.toString('\u0162');
                else
                    append = Consonants + Character.toString('\u0108');

                return trimSign(append, trim);

            case '\u0C41':
                if (base == '\u0C2A' | base == '\u0c2b' | base == '\u0c35')
                    append = Consonants + Character.toString('\u010A');
                else if (base == '\u0C1C')
                    append = Character.toString('\u0151');
                else
                    append = Consonants + Character.toString('\u010B');

                return append;

            // Also untrimmed. For U+0C1C two chars replace the base rather than suffixing it.
            case '\u0C42':
                if (base == '\u0C2A' | base == '\u0c2b' | base == '\u0c35')
                    append = Consonants + Character.toString('\u010F');
                else if (base == '\u0C1C')
                    append = Character.toString('\u0151')
                            + Character.toString('\u00E0');
                else
                    append = Consonants + Character.toString('\u010D');

                return append;

            // Plain suffix with no trimming, whatever the base.
            case '\u0C43':
                append = Consonants + Character.toString('\u0110');
                return append;

            // Plain suffix with no trimming, whatever the base.
            case '\u0C44':
                append = Consonants + Character.toString('\u0112');
                return append;

            case '\u0C46':
                if (base == '\u0C39' | base == '\u0C38' | base == '\u0C18'
                        | base == '\u0C2A' | base == '\u0C2B' | base == '\u0C37')
                    append = Character.toString('\u0115') + Consonants;
                else if (base == '\u0C32' | base == '\u0C1C' | base == '\u0C19'
                        | base == '\u0C1E' | base == '\u0C1F' | base == '\u0C2C'
                        | base == '\u0C2D')
                    append = Consonants + Character.toString('\u0117');
                else if (base == '\u0C1D' | base == '\u0C2F' | base == '\u0C2E')
                    append = Consonants.replace('\u00DF', '\u0116');
                else
                    append = Consonants + Character.toString('\u0116');

                return trimSign(append, trim);
            case '\u0C47':
                if (base == '\u0C39' | base == '\u0C38' | base == '\u0C18'
                        | base == '\u0C2A' | base == '\u0C2B' | base == '\u0C37')
                    append = Character.toString('\u0119') + Consonants;
                else if (base == '\u0C32' | base == '\u0C1C' | base == '\u0C19'
                        | base == '\u0C1E' | base == '\u0C1F' | base == '\u0C2C'
                        | base == '\u0C2D')
                    append = Consonants + Character.toString('\u011B');
                else if (base == '\u0C1D' | base == '\u0C2F' | base == '\u0C2E')
                    append = Consonants.replace('\u00DF', '\u011A');
                else
                    append = Consonants + Character.toString('\u011A');

                return trimSign(append, trim);

            case '\u0C48':
                if (base == '\u0C39' | base == '\u0C38' | base == '\u0C18'
                        | base == '\u0C2A' | base == '\u0C2B' | base == '\u0C37')
                    append = Character.toString('\u011D')
                            + Character.toString('\u0115') + Consonants;
                else if (base == '\u0C32' | base == '\u0C1C' | base == '\u0C19'
                        | base == '\u0C1E' | base == '\u0C1F' | base == '\u0C2C'
                        | base == '\u0C2D')
                    append = Character.toString('\u011D') + Consonants
                            + Character.toString('\u0117');
                else if (base == '\u0C1D' | base == '\u0C2F' | base == '\u0C2E')
                    append = Character.toString('\u011D')
                            + Consonants.replace('\u00DF', '\u0116');
                else
                    append = Character.toString('\u011D') + Consonants
                            + Character.toString('\u0116');

                return trimSign(append, trim);

            case '\u0C4A':
                if (base == '\u0C18')
                    append = Character.toString('\u0115') + Consonants
                            + Character.toString('\u010C');
                else if (base == '\u0C2A')
                    append = Character.toString('\u00CA')
                            + Character.toString('\u0120');
                else if (base == '\u0C2B')
                    append = Character.toString('\u00CC')
                            + Character.toString('\u0120');
                else if (base == '\u0C1D' | base == '\u0C2F' | base == '\u0C2E')
                    append = Consonants.replace('\u00DF', '\u0116')
                            + Character.toString('\u010C');
                else if (base == '\u0C37')
                    append = Character.toString('\u00D7')
                            + Character.toString('\u0120');
                else if (base == '\u0C38')
                    append = Character.toString('\u00D9')
                            + Character.toString('\u0120');
                else if (base == '\u0C39')
                    append = trim + Consonants + Character.toString('\u0120');
                else
                    append = Consonants + Character.toString('\u0120');

                return trimSign(append, trim);

            case '\u0C4B':
                if (base == '\u0C18')
                    append = Character.toString('\u0115') + Consonants
                            + Character.toString('\u010E');
                else if (base == '\u0C2A')
                    append = Character.toString('\u00CA')
                            + Character.toString('\u0122');
                else if (base == '\u0C2B')
                    append = Character.toString('\u00CC')
                            + Character.toString('\u0122');
                else if (base == '\u0C2F' | base == '\u0C2E')
                    append = Consonants.replace('\u00DF', '\u0116').replace(
                            '\u010B', '\u010E');
                else if (base == '\u0C1D')
                    append = Consonants.replace('\u00DF', '\u0116')
                            + Character.toString('\u010E');
                else if (base == '\u0C37')
                    append = Character.toString('\u00D7')
                            + Character.toString('\u0122');
                else if (base == '\u0C38')
                    append = Character.toString('\u00D9')
                            + Character.toString('\u0122');
                else if (base == '\u0C39')
                    append = trim + Consonants + Character.toString('\u0122');
                else
                    append = Consonants + Character.toString('\u0122');

                return trimSign(append, trim);

            case '\u0C4C':
                if (base == '\u0C2F' | base == '\u0C2E' | base == '\u0C18'
                        | base == '\u0C1D')
                    append = Consonants + Character.toString('\u0124');

                else if (base == '\u0C2A')
                    append = trimSign(Character.toString('\u00CA')
                            + Character.toString('\u0123'), trim);

                else if (base == '\u0C2B')
                    append = trimSign(Character.toString('\u00CC')
                            + Character.toString('\u0123'), trim);

                else if (base == '\u0C37')
                    append = trimSign(Character.toString('\u00D7')
                            + Character.toString('\u0123'), trim);

                else if (base == '\u0C38')
                    append = trimSign(Character.toString('\u00D9')
                            + Character.toString('\u0123'), trim);

                else if (base == '\u0C39')
                    append = Consonants + Character.toString('\u0124');

                else
                    append = trimSign(Consonants + Character.toString('\u0124'),
                            trim);

                return append;

            case '\u0C4D':
                if (base == '\u0C39' | base == '\u0C38' | base == '\u0C18'
                        | base == '\u0C2A' | base == '\u0C2B' | base == '\u0C37')
                    append = Character.toString('\u00F2') + Consonants;
                else if (base == '\u0C1D' | base == '\u0C2F')
                    append = Consonants.replace('\u00DF', '\u00F3');
                else
                    append = Consonants + Character.toString('\u00F3');

                return trimSign(append, trim);
        }

        // Reached only when sign matched no case above.
        return "";
    }

    /**
     * Adds the char for one consonant that follows U+0C4D, either in front of Consonants or after
     * it depending on the consonant. Consonants may already carry a sign or an earlier under-sign.
     * Nothing is trimmed here, so any marker in Consonants is kept.
     */
    protected static String ConstructCharWithConstSign(String Consonants,
                                                       char unicodeUnderSign) {

        String append = "";

        // Every known under-sign returns Consonants with one char added or replaced. An unknown
        // one returns "", which discards the base output as well.
        switch (unicodeUnderSign) {
            case '\u0C21':
                append = Character.toString('\u0131') + Consonants;
                break;

            case '\u0C22':
                append = Character.toString('\u0132') + Consonants;
                break;

            case '\u0C23':
                append = Character.toString('\u0133') + Consonants;
                break;

            case '\u0C24':
                append = Character.toString('\u0134') + Consonants;
                break;

            case '\u0C25':
                append = Character.toString('\u0135') + Consonants;
                break;

            case '\u0C26':
                append = Character.toString('\u0136') + Consonants;
                break;

            case '\u0C27':
                append = Character.toString('\u0137') + Consonants;
                break;

            case '\u0C28':
                append = Consonants + Character.toString('\u0138');
                break;

            case '\u0C2A':
                append = Consonants + Character.toString('\u0139');
                break;

            case '\u0C2B':
                append = Consonants + Character.toString('\u013A');
                break;

            case '\u0C2C':
                append = Consonants + Character.toString('\u013B');
                break;

            case '\u0C2D':
                append = Consonants + Character.toString('\u013C');
                break;

            case '\u0C2E':
                append = Consonants + Character.toString('\u013D');
                break;

            case '\u0C2F':
                append = Consonants + Character.toString('\u013E');
                break;

            case '\u0C30':
                append = Character.toString('\u013F') + Consonants;
                break;

            case '\u0C31':
                append = Character.toString('\u014A') + Consonants;
                break;

            case '\u0C32':
                append = Character.toString('\u0142') + Consonants;
                break;

            case '\u0C33':
                append = Consonants + Character.toString('\u0148');
                break;

            case '\u0C35':
                append = Consonants + Character.toString('\u0143');
                break;

            case '\u0C36':
                append = Consonants + Character.toString('\u0144');
                break;

            case '\u0C37':
                if (Consonants.indexOf(178, 0) >= 0) {
                    append = Consonants.replace('\u00B2', '\u00DC');
                    break;
                }
                append = Character.toString('\u0145') + Consonants;
                break;

            case '\u0C38':
                append = Consonants + Character.toString('\u0146');
                break;

            case '\u0C39':
                append = Consonants + Character.toString('\u0147');
                break;

            case '\u0C15':
                append = Consonants + Character.toString('\u0125');
                break;

            case '\u0C16':
                append = Character.toString('\u0126') + Consonants;
                break;

            case '\u0C17':
                append = Character.toString('\u0127') + Consonants;
                break;

            case '\u0C18':
                append = Character.toString('\u0128') + Consonants;
                break;

            case '\u0C19':
                append = Character.toString('\u0129') + Consonants;
                break;

            case '\u0C1A':
                append = Consonants + Character.toString('\u012A');
                break;

            case '\u0C1B':
                append = Consonants + Character.toString('\u012B');
                break;

            case '\u0C1C':
                append = Character.toString('\u012C') + Consonants;
                break;

            case '\u0C1D':
                append = Character.toString('\u012D') + Consonants;
                break;

            case '\u0C1E':
                append = Character.toString('\u012E') + Consonants;
                break;

            case '\u0C1F':
                append = Character.toString('\u012F') + Consonants;
                break;

            case '\u0C20':
                append = Character.toString('\u0130') + Consonants;
                break;
            // An unknown under-sign returns an empty string instead of Consonants.
            default:
                append = "";
                break;

        }

        return append;
    }

    protected static String MapConsonants(char unicodeConsonant) {
        String str;
        switch (unicodeConsonant) {

            case '\u0c01':
                str = Character.toString('\u0163');
                break;

            case '\u0c02':
                str = Character.toString('\u00a1');
                break;

            case '\u0c03':
                str = Character.toString('\u00a2');
                break;

            case '\u0c05':
                str = Character.toString('\u00a4');
                break;

            case '\u0c06':
                str = Character.toString('\u00a5');
                break;

            case '\u0c07':
                str = Character.toString('\u00a6');
                break;

            case '\u0c08':
                str = Character.toString('\u00a7');
                break;

            case '\u0c09':
                str = Character.toString('\u00a8');
                break;

            case '\u0c0a':
                str = Character.toString('\u00a9');
                break;

            case '\u0c0b':
                str = Character.toString('\u00aa');
                break;

            case '\u0c60':
                str = Character.toString('\u00aa') + Character.toString('\u00e0');
                break;

            case '\u0c0c':
                str = Character.toString('\u00ab');
                break;

            case '\u0c0e':
                str = Character.toString('\u00ac');
                break;

            case '\u0c0f':
                str = Character.toString('\u0164');
                break;

            case '\u0c10':
                str = Character.toString('\u00ae');
                break;

            case '\u0c12':
                str = Character.toString('\u00af');
                break;

            case '\u0c13':
                str = Character.toString('\u00b0');
                break;

            case '\u0c14':
                str = Character.toString('\u00b1');
                break;

            case '\u0c15':
                str = Character.toString('\u00b2') + Character.toString('\u00df');
                break;

            case '\u0c16':
                str = Character.toString('\u00b4');
                break;

            case '\u0c17':
                str = Character.toString('\u00b5') + Character.toString('\u00df');
                break;

            case '\u0c18':
                str = Character.toString('\u00de') + Character.toString('\u00b6');
                break;

            case '\u0c19':
                str = Character.toString('\u00b7');
                break;

            case '\u0c1a':
                str = Character.toString('\u00b8') + Character.toString('\u00df');
                break;

            case '\u0c1b':
                str = Character.toString('\u00b9') + Character.toString('\u00df');
                break;

            case '\u0c1c':
                str = Character.toString('\u00ba');
                break;

            // Three chars, with the marker in the middle. The U+0C1D sign rules replace that
            // marker in place instead of appending.
            case '\u0c1d':
                str = Character.toString('\u00d1') + Character.toString('\u00df') + Character.toString('\u00bc');
                break;

            case '\u0c1e':
                str = Character.toString('\u00bd');
                break;

            case '\u0c1f':
                str = Character.toString('\u00be');
                break;

            case '\u0c20':
                str = Character.toString('\u00bf') + Character.toString('\u00df');
                break;

            case '\u0c21':
                str = Character.toString('\u00c0') + Character.toString('\u00df');
                break;

            case '\u0c22':
                str = Character.toString('\u00c1') + Character.toString('\u00df');
                break;

            case '\u0c23':
                str = Character.toString('\u00c2');
                break;

            case '\u0c24':
                str = Character.toString('\u00c3') + Character.toString('\u00df');
                break;

            case '\u0c25':
                str = Character.toString('\u00c5') + Character.toString('\u00df');
                break;

            case '\u0c26':
                str = Character.toString('\u00c6') + Character.toString('\u00df');
                break;

            case '\u0c27':
                str = Character.toString('\u00c7') + Character.toString('\u00df');
                break;

            case '\u0c28':
                str = Character.toString('\u00c8') + Character.toString('\u00df');
                break;

            case '\u0c2a':
                str = Character.toString('\u00de') + Character.toString('\u00c9');
                break;

            case '\u0c2b':
                str = Character.toString('\u00de') + Character.toString('\u00cb');
                break;

            case '\u0c2c':
                str = Character.toString('\u00cd');
                break;

            case '\u0c2d':
                str = Character.toString('\u00cf') + Character.toString('\u00df');
                break;

            case '\u0c2e':
                str = Character.toString('\u00d4') + Character.toString('\u00df') + Character.toString('\u010b');
                break;

            case '\u0c2f':
                str = Character.toString('\u00d0') + Character.toString('\u00df') + Character.toString('\u010b');
                break;

            case '\u0c30':
                str = Character.toString('\u00d1') + Character.toString('\u00df');
                break;

            case '\u0c31':
                str = Character.toString('\u00dd');
                break;

            case '\u0c32':
                str = Character.toString('\u00d2');
                break;

            case '\u0c33':
                str = Character.toString('\u00db') + Character.toString('\u00df');
                break;

            case '\u0c35':
                str = Character.toString('\u00d4') + Character.toString('\u00df');
                break;

            case '\u0c36':
                str = Character.toString('\u00d5') + Character.toString('\u00df');
                break;

            case '\u0c37':
                str = Character.toString('\u00de') + Character.toString('\u00d6');
                break;

            case '\u0c38':
                str = Character.toString('\u00de') + Character.toString('\u00d8');
                break;

            case '\u0c39':
                str = Character.toString('\u00de') + Character.toString('\u00da');
                break;

            // Unmapped chars pass through. That is why a non-Telugu first char of ConvertToASCII's
            // input comes out unchanged.
            default:
                str = Character.toString(unicodeConsonant);
        }

        return str;
    }

    public static String ConvertToASCII(
            String string) {
        String asciiStr = "";
        String unicodeTeluguChar = "";
        int i = 0;

        // Null and the empty string both return "" without entering the loop.
        if (string != null && string.length() > 0) {
            // The first char always seeds a group, even if it is outside the Telugu block. A Latin
            // first char reaches MapConsonants alone and comes back unchanged.
            unicodeTeluguChar += string.charAt(i);

            for (i = 1; i < string.length(); i++) {
                // Only code points U+0C01–U+0C7F count as group material here. A wider range than
                // formatLanguageString uses, so chars above U+0C56 join groups when this is called
                // directly.
                char charAtI = string.charAt(i);

			/* if its an telugu character */
                if ((charAtI <= '\u0c7f') & (charAtI >= '\u0c01')) {
                    // A char from U+0C01–U+0C39 closes the current group and opens a new one,
                    // unless the previous char is U+0C4D. Signs above U+0C39 always extend the
                    // current group. For example, U+0C15 U+0C4D U+0C37 stays one group of three.
                    if (((charAtI >= '\u0c01') & (charAtI <= '\u0c39'))
                            & (string.charAt(i - 1) != '\u0c4d')) {
                        asciiStr += UnicodeToASCII(unicodeTeluguChar);
                        unicodeTeluguChar = "";
                    }

                    unicodeTeluguChar += charAtI;
                } else {
				/* other words - english */
                    asciiStr += UnicodeToASCII(unicodeTeluguChar);
                    // The current group has just been converted, so reset it; the non-Telugu char
                    // is then copied unchanged. If the group was already empty, UnicodeToASCII
                    // returned "" and nothing was added.
                    unicodeTeluguChar = "";
                    asciiStr += Character.toString(charAtI);
                }
            }

            // Flushes the last group. When the string ended in non-Telugu text the group is empty
            // and adds nothing.
            asciiStr += UnicodeToASCII(unicodeTeluguChar);
        } else
            asciiStr = "";

        return asciiStr;
    }

    /**
     * Splits spanStr into runs of code points inside and outside U+0C01–U+0C56 and returns one
     * Spannable per run, in text order. Non-Telugu runs get a monospace typeface and a size of
     * size dip. Telugu runs go through ConvertToASCII and get size*2 dip. Both get bold when ctag
     * is "b". tag and ctag must be non-null, since equalsIgnoreCase is called on them.
     */
    public static List<Spannable> formatLanguageString(
            Spanned spanStr, int size, String tag, String ctag, int index) {
        List<Spannable> textSpannableList = new ArrayList<Spannable>();

        String ASCIIstr = "", UnicodeStr = "", str;
        boolean boldflag = false;
        // String.indexOf and String.replace treat the bracketed text as a literal, not a regex.
        // Every exact occurrence of that sequence is removed before the runs are built.
        if (spanStr.toString().indexOf("[\u00e0\u00b0\u00ae\u00e0\u00b0\u00be\u00e0\u00b0\u00b0\u00e0\u00b1\ufffd\u00e0\u00b0\u0161\u00e0\u00b1\ufffd]") >= 0) {
            str = spanStr.toString().replace("[\u00e0\u00b0\u00ae\u00e0\u00b0\u00be\u00e0\u00b0\u00b0\u00e0\u00b1\ufffd\u00e0\u00b0\u0161\u00e0\u00b1\ufffd]", "");
        } else
            str = spanStr.toString();
        // An "h2" tag raises the base size by 5 before anything is built, so Telugu runs get twice
        // the raised value: size 16 gives 21 dip for plain runs and 42 dip for converted runs.
        if (tag.equalsIgnoreCase("h2")) {
            size += 5;
        }

        // "p" appends a newline, which ends up in the last run as a non-Telugu char.
        if (ctag.equalsIgnoreCase("p")) {
            str += "\n";
        }
        // "li" numbers the item: index 3 and text "abc" become "3.abc\n". Because the text starts
        // with the index, the first run is always a non-Telugu run.
        if (ctag.equalsIgnoreCase("li")) {
            str = index + "." + str + "\n";
        }
        // Only the ctag "b" enables bold; tag is not checked for it.
        if (ctag.equalsIgnoreCase("b")) {
            boldflag = true;
        }
        // At most one of ASCIIstr and UnicodeStr holds text at any time, because each branch first
        // flushes the other buffer. This is what keeps the list in the same order as the text.
        for (int i = 0; i < str.length(); i++) {
            // Non-short-circuit & only evaluates both comparisons. U+0C57–U+0C7F fall outside this
            // range and are treated as plain text.
            if ((str.charAt(i) >= '\u0c01') & (str.charAt(i) <= '\u0c56')) {
                if (ASCIIstr.length() > 0) {
                    Spannable textSpan = new SpannableString(ASCIIstr);
                    // SPAN_EXCLUSIVE_EXCLUSIVE over the full run length covers every char. The
                    // flag only affects text inserted at the edges later.
                    textSpan.setSpan(new TypefaceSpan("monospace"), 0,
                            ASCIIstr.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The true argument makes the size density-independent pixels, not raw pixels.
                    textSpan.setSpan(new AbsoluteSizeSpan(size, true), 0,
                            ASCIIstr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (boldflag) {
                        textSpan.setSpan(new StyleSpan(Typeface.BOLD), 0,
                                ASCIIstr.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    textSpannableList.add(textSpan);
                    ASCIIstr = "";
                }
                // Telugu chars accumulate raw; conversion waits until the whole run is known, so
                // ConvertToASCII can group signs with their base.
                UnicodeStr += str.charAt(i);
            } else {
                if (UnicodeStr.length() > 0) {
                    // The span covers the converted text, whose length can differ from the raw
                    // run, so spans are measured on temp.
                    String temp = ConvertToASCII(UnicodeStr);
                    Spannable textSpan = new SpannableString(temp);
                    if (boldflag) {
                        textSpan.setSpan(new StyleSpan(Typeface.BOLD), 0,
                                temp.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // Converted runs get twice the size and no typeface span.
                    textSpan.setSpan(new AbsoluteSizeSpan(size * 2, true), 0,
                            temp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textSpannableList.add(textSpan);
                    UnicodeStr = "";
                }
                // The non-Telugu char starts or extends the plain run after any Telugu run has
                // been flushed.
                ASCIIstr += str.charAt(i);
            }
        }
        // Only one of the two trailing flushes can apply, since at most one buffer is non-empty
        // after the loop. Their order therefore does not affect the list.
        if (ASCIIstr.length() > 0) {
            Spannable textSpan = new SpannableString(ASCIIstr);
            textSpan.setSpan(new TypefaceSpan("monospace"), 0,
                    ASCIIstr.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textSpan.setSpan(new AbsoluteSizeSpan(size, true), 0,
                    ASCIIstr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (boldflag) {
                textSpan.setSpan(new StyleSpan(Typeface.BOLD), 0,
                        ASCIIstr.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textSpannableList.add(textSpan);
        }
        // Handles text that ends in a Telugu run, with the same styling as inside the loop.
        if (UnicodeStr.length() > 0) {
            String temp = ConvertToASCII(UnicodeStr);
            Spannable textSpan = new SpannableString(temp);
            if (boldflag) {
                textSpan.setSpan(new StyleSpan(Typeface.BOLD), 0,
                        temp.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textSpan.setSpan(new AbsoluteSizeSpan(size * 2, true), 0,
                    temp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textSpannableList.add(textSpan);

        }

        // The list is empty when the text, after the literal removal and tag handling, has no
        // characters.
        return textSpannableList;
    }
}
