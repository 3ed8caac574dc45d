/*
 * Holds 44 shared composable bodies for MainActivityKt, each built exactly once while this class
 * initialises and read afterwards through instance getters on INSTANCE. Thirteen fields get their
 * wrapper in an inline initialiser and the other 31 get it in the static block. In both cases the
 * wrapper pairs the key in the field's name with one body singleton. The numbered bodies $1 to $22
 * and the 22 lambda$N$1 bodies each appear exactly once, and all 44 keys are distinct. Callers
 * such as DrawingsDialogContent fetch a body through the matching getter and pass it on as
 * content.
 */
package com.belsario.app;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Registry of the text and icon bodies used by MainActivityKt. Each field holds a ComposableLambdaImpl built
 * from a key, false and one body INSTANCE. The getters only hand these out and never create or
 * replace them.
 */
public final class LoweredSingletons {
   /**
    * INSTANCE is created before the fields below are set. Its constructor touches none of them,
    * and a getter can only run after class initialisation has finished, so a getter never sees
    * null.
    */
   public static final LoweredSingletons INSTANCE = new LoweredSingletons();
   /**
    * Field names mirror the key, with a leading underscore standing for a minus sign:
    * _lambda$_1904251187 holds key -1904251187. Keep the name and key matching when changing
    * either. Fields typed Function3 wrap bodies whose invoke takes a receiver, a composer and flags.
    * Fields typed Function2 wrap bodies that take only a composer and flags.
    */
   private static Function3 _lambda$_1904251187 = new ComposableLambdaImpl(-1904251187, false, ComposableSingletons$MainActivityKt$12.INSTANCE);
   /**
    * Every field holds a ComposableLambdaImpl whatever its declared type, and the declared
    * Function2 or Function3 only decides which invoke a caller of the getter can reach.
    */
   private static Function2 _lambda$_1352091930 = new ComposableLambdaImpl(-1352091930, false, ComposableSingletons$MainActivityKt$2.INSTANCE);
   /**
    * Every wrapper is built with false as its second argument and is never rebuilt, so each body
    * object is shared by every composition that uses it.
    */
   private static Function2 _lambda$_1486674619 = new ComposableLambdaImpl(-1486674619, false, ComposableSingletons$MainActivityKt$6.INSTANCE);
   private static Function3 _lambda$_1666520022 = new ComposableLambdaImpl(-1666520022, false, ComposableSingletons$MainActivityKt$9.INSTANCE);
   private static Function2 _lambda$_1547008880 = new ComposableLambdaImpl(-1547008880, false, ComposableSingletons$MainActivityKt$8.INSTANCE);
   /**
    * Fields without an initialiser here are assigned in the static block. Java runs static
    * initialisers in textual order, so that block runs after every inline initialiser above.
    */
   private static Function2 lambda$1831054829;
   /**
    * Function2 and Function3 fields are interleaved. Nothing depends on their order in this list,
    * only on each field's name, key and body matching.
    */
   private static Function3 _lambda$_648310858 = new ComposableLambdaImpl(-648310858, false, ComposableSingletons$MainActivityKt$18.INSTANCE);
   private static Function2 _lambda$_1718252273 = new ComposableLambdaImpl(-1718252273, false, ComposableSingletons$MainActivityKt$11.INSTANCE);
   /**
    * Positive keys take no underscore, so the field, its getter and its body class all carry
    * 661652635 as it is.
    */
   private static Function3 lambda$661652635 = new ComposableLambdaImpl(661652635, false, ComposableSingletons$MainActivityKt$lambda$661652635$1.INSTANCE);
   private static Function3 lambda$418415699 = new ComposableLambdaImpl(418415699, false, ComposableSingletons$MainActivityKt$lambda$418415699$1.INSTANCE);
   private static Function3 _lambda$_89453252 = new ComposableLambdaImpl(-89453252, false, ComposableSingletons$MainActivityKt$22.INSTANCE);
   private static Function2 _lambda$_408803765 = new ComposableLambdaImpl(-408803765, false, ComposableSingletons$MainActivityKt$17.INSTANCE);
   private static Function2 _lambda$_753719510 = new ComposableLambdaImpl(-753719510, false, ComposableSingletons$MainActivityKt$21.INSTANCE);
   private static Function2 lambda$1834949238;
   private static Function2 _lambda$_1191845921;
   private static Function2 lambda$2058692465;
   /**
    * This is the last inline initialiser, and every field declared after it waits for the static
    * block.
    */
   private static Function3 _lambda$_1446890931 = new ComposableLambdaImpl(-1446890931, false, ComposableSingletons$MainActivityKt$5.INSTANCE);
   private static Function3 lambda$1291725779;
   private static Function3 lambda$252222924;
   private static Function3 lambda$1641783107;
   private static Function3 lambda$609971209;
   private static Function3 lambda$776826987;
   private static Function3 lambda$444183849;
   private static Function2 _lambda$_1413307260;
   private static Function2 lambda$567854819;
   private static Function3 lambda$2026031225;
   private static Function3 lambda$1055324467;
   private static Function3 _lambda$_2071543854;
   private static Function3 lambda$870214749;
   private static Function3 lambda$960275039;
   private static Function2 _lambda$_672066076;
   private static Function2 lambda$55537488;
   private static Function3 lambda$953223437;
   private static Function3 _lambda$_1682140999;
   private static Function3 lambda$1739131986;
   private static Function3 lambda$1865824699;
   private static Function3 _lambda$_2105476274;
   private static Function3 _lambda$_2078555502;
   private static Function2 lambda$760345811;
   private static Function2 _lambda$_151284762;
   private static Function2 lambda$1631308431;
   private static Function3 _lambda$_1379290309;
   private static Function3 _lambda$_2141137820;
   /**
    * This is the last field. Once the static block ends, all 44 fields are non-null and none is
    * assigned again, since they are private and only the initialisers in this class write them.
    */
   private static Function3 _lambda$_714975862;

   /**
    * Getters are plain reads with no lazy creation. Each call returns the same object.
    */
   public final Function3 getLambda$_1904251187$app_release() {
      // Class initialisation completes before any thread's first getter call returns, so the
      // fields need no volatile or lock to be seen by other threads.
      return _lambda$_1904251187;
   }

   public final Function2 getLambda$_1352091930$app_release() {
      return _lambda$_1352091930;
   }

   public final Function2 getLambda$_1486674619$app_release() {
      return _lambda$_1486674619;
   }

   public final Function3 getLambda$_1666520022$app_release() {
      return _lambda$_1666520022;
   }

   public final Function2 getLambda$_1547008880$app_release() {
      return _lambda$_1547008880;
   }

   public final Function2 getLambda$1831054829$app_release() {
      return lambda$1831054829;
   }

   public final Function3 getLambda$_648310858$app_release() {
      return _lambda$_648310858;
   }

   public final Function2 getLambda$_1718252273$app_release() {
      return _lambda$_1718252273;
   }

   /**
    * This is the content of the stop button in DrawingsDialogContent, which calls this getter by
    * name, so renaming the key means renaming this getter and that call.
    */
   public final Function3 getLambda$661652635$app_release() {
      return lambda$661652635;
   }

   /**
    * This is the content of the remove button in DrawingsDialogContent's confirmation row.
    */
   public final Function3 getLambda$418415699$app_release() {
      return lambda$418415699;
   }

   /**
    * This is the content of the cancel button beside it in the same row.
    */
   public final Function3 getLambda$_89453252$app_release() {
      return _lambda$_89453252;
   }

   public final Function2 getLambda$_408803765$app_release() {
      return _lambda$_408803765;
   }

   public final Function2 getLambda$_753719510$app_release() {
      return _lambda$_753719510;
   }

   /**
    * Getters for fields set in the static block read exactly like the inline ones, so a caller
    * can't tell which kind it gets.
    */
   public final Function2 getLambda$1834949238$app_release() {
      return lambda$1834949238;
   }

   public final Function2 getLambda$_1191845921$app_release() {
      return _lambda$_1191845921;
   }

   public final Function2 getLambda$2058692465$app_release() {
      return lambda$2058692465;
   }

   public final Function3 getLambda$_1446890931$app_release() {
      return _lambda$_1446890931;
   }

   public final Function3 getLambda$1291725779$app_release() {
      return lambda$1291725779;
   }

   public final Function3 getLambda$252222924$app_release() {
      return lambda$252222924;
   }

   public final Function3 getLambda$1641783107$app_release() {
      return lambda$1641783107;
   }

   public final Function3 getLambda$609971209$app_release() {
      return lambda$609971209;
   }

   public final Function3 getLambda$776826987$app_release() {
      return lambda$776826987;
   }

   public final Function3 getLambda$444183849$app_release() {
      return lambda$444183849;
   }

   public final Function2 getLambda$_1413307260$app_release() {
      return _lambda$_1413307260;
   }

   public final Function2 getLambda$567854819$app_release() {
      return lambda$567854819;
   }

   public final Function3 getLambda$2026031225$app_release() {
      return lambda$2026031225;
   }

   public final Function3 getLambda$1055324467$app_release() {
      return lambda$1055324467;
   }

   public final Function3 getLambda$_2071543854$app_release() {
      return _lambda$_2071543854;
   }

   public final Function3 getLambda$870214749$app_release() {
      return lambda$870214749;
   }

   public final Function3 getLambda$960275039$app_release() {
      return lambda$960275039;
   }

   public final Function2 getLambda$_672066076$app_release() {
      return _lambda$_672066076;
   }

   public final Function2 getLambda$55537488$app_release() {
      return lambda$55537488;
   }

   public final Function3 getLambda$953223437$app_release() {
      return lambda$953223437;
   }

   public final Function3 getLambda$_1682140999$app_release() {
      return _lambda$_1682140999;
   }

   public final Function3 getLambda$1739131986$app_release() {
      return lambda$1739131986;
   }

   public final Function3 getLambda$1865824699$app_release() {
      return lambda$1865824699;
   }

   public final Function3 getLambda$_2105476274$app_release() {
      return _lambda$_2105476274;
   }

   public final Function3 getLambda$_2078555502$app_release() {
      return _lambda$_2078555502;
   }

   public final Function2 getLambda$760345811$app_release() {
      return lambda$760345811;
   }

   public final Function2 getLambda$_151284762$app_release() {
      return _lambda$_151284762;
   }

   public final Function2 getLambda$1631308431$app_release() {
      return lambda$1631308431;
   }

   public final Function3 getLambda$_1379290309$app_release() {
      return _lambda$_1379290309;
   }

   public final Function3 getLambda$_2141137820$app_release() {
      return _lambda$_2141137820;
   }

   /**
    * There is one getter per field, 44 in all, in the same order as the field list, so a missing
    * getter is easy to spot.
    */
   public final Function3 getLambda$_714975862$app_release() {
      return _lambda$_714975862;
   }

   static {
      // Numbered body classes don't carry their key in their name. Here $1 maps to -1191845921, $4
      // to -1413307260, $13 to -2071543854 and so on, while each lambda$N$1 class maps to key N.
      lambda$1831054829 = new ComposableLambdaImpl(1831054829, false, ComposableSingletons$MainActivityKt$lambda$1831054829$1.INSTANCE);
      lambda$1834949238 = new ComposableLambdaImpl(1834949238, false, ComposableSingletons$MainActivityKt$lambda$1834949238$1.INSTANCE);
      _lambda$_1191845921 = new ComposableLambdaImpl(-1191845921, false, ComposableSingletons$MainActivityKt$1.INSTANCE);
      lambda$2058692465 = new ComposableLambdaImpl(2058692465, false, ComposableSingletons$MainActivityKt$lambda$2058692465$1.INSTANCE);
      lambda$1291725779 = new ComposableLambdaImpl(1291725779, false, ComposableSingletons$MainActivityKt$lambda$1291725779$1.INSTANCE);
      lambda$252222924 = new ComposableLambdaImpl(252222924, false, ComposableSingletons$MainActivityKt$lambda$252222924$1.INSTANCE);
      lambda$1641783107 = new ComposableLambdaImpl(1641783107, false, ComposableSingletons$MainActivityKt$lambda$1641783107$1.INSTANCE);
      lambda$609971209 = new ComposableLambdaImpl(609971209, false, ComposableSingletons$MainActivityKt$lambda$609971209$1.INSTANCE);
      lambda$776826987 = new ComposableLambdaImpl(776826987, false, ComposableSingletons$MainActivityKt$lambda$776826987$1.INSTANCE);
      lambda$444183849 = new ComposableLambdaImpl(444183849, false, ComposableSingletons$MainActivityKt$lambda$444183849$1.INSTANCE);
      _lambda$_1413307260 = new ComposableLambdaImpl(-1413307260, false, ComposableSingletons$MainActivityKt$4.INSTANCE);
      lambda$567854819 = new ComposableLambdaImpl(567854819, false, ComposableSingletons$MainActivityKt$lambda$567854819$1.INSTANCE);
      lambda$2026031225 = new ComposableLambdaImpl(2026031225, false, ComposableSingletons$MainActivityKt$lambda$2026031225$1.INSTANCE);
      lambda$1055324467 = new ComposableLambdaImpl(1055324467, false, ComposableSingletons$MainActivityKt$lambda$1055324467$1.INSTANCE);
      _lambda$_2071543854 = new ComposableLambdaImpl(-2071543854, false, ComposableSingletons$MainActivityKt$13.INSTANCE);
      lambda$870214749 = new ComposableLambdaImpl(870214749, false, ComposableSingletons$MainActivityKt$lambda$870214749$1.INSTANCE);
      lambda$960275039 = new ComposableLambdaImpl(960275039, false, ComposableSingletons$MainActivityKt$lambda$960275039$1.INSTANCE);
      _lambda$_672066076 = new ComposableLambdaImpl(-672066076, false, ComposableSingletons$MainActivityKt$19.INSTANCE);
      lambda$55537488 = new ComposableLambdaImpl(55537488, false, ComposableSingletons$MainActivityKt$lambda$55537488$1.INSTANCE);
      lambda$953223437 = new ComposableLambdaImpl(953223437, false, ComposableSingletons$MainActivityKt$lambda$953223437$1.INSTANCE);
      _lambda$_1682140999 = new ComposableLambdaImpl(-1682140999, false, ComposableSingletons$MainActivityKt$10.INSTANCE);
      lambda$1739131986 = new ComposableLambdaImpl(1739131986, false, ComposableSingletons$MainActivityKt$lambda$1739131986$1.INSTANCE);
      lambda$1865824699 = new ComposableLambdaImpl(1865824699, false, ComposableSingletons$MainActivityKt$lambda$1865824699$1.INSTANCE);
      _lambda$_2105476274 = new ComposableLambdaImpl(-2105476274, false, ComposableSingletons$MainActivityKt$15.INSTANCE);
      _lambda$_2078555502 = new ComposableLambdaImpl(-2078555502, false, ComposableSingletons$MainActivityKt$14.INSTANCE);
      lambda$760345811 = new ComposableLambdaImpl(760345811, false, ComposableSingletons$MainActivityKt$lambda$760345811$1.INSTANCE);
      _lambda$_151284762 = new ComposableLambdaImpl(-151284762, false, ComposableSingletons$MainActivityKt$7.INSTANCE);
      lambda$1631308431 = new ComposableLambdaImpl(1631308431, false, ComposableSingletons$MainActivityKt$lambda$1631308431$1.INSTANCE);
      // Some labels are wrapped twice with identical content: 'Terms' (-1379290309 and
      // 1865824699), 'Privacy policy', 'Sign in', 'Keep' and 'Clear'. Each has its own key, so
      // editing one body leaves its twin unchanged.
      _lambda$_1379290309 = new ComposableLambdaImpl(-1379290309, false, ComposableSingletons$MainActivityKt$3.INSTANCE);
      _lambda$_2141137820 = new ComposableLambdaImpl(-2141137820, false, ComposableSingletons$MainActivityKt$16.INSTANCE);
      _lambda$_714975862 = new ComposableLambdaImpl(-714975862, false, ComposableSingletons$MainActivityKt$20.INSTANCE);
   }
}
