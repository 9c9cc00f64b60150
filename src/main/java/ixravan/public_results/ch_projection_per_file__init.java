/*
 * Loads the Clojure namespace ixravan.public-results.ch-projection-per-file when the class is
 * initialized: it switches into that namespace, attaches the namespace docstring, and then defines
 * its vars one after another. __init0 first fills the static const fields with the namespace
 * symbol, the var handles and their metadata maps. load then reads those fields, so the static
 * block must call the two methods in that order. Each var gets its metadata (doc, arglists,
 * private flag) and then a root value: the number 10.0 for perfect-code-health and a new instance
 * of a ch_projection_per_file$ function class for every other var.
 */
package ixravan.public_results;

import clojure.lang.AFn;
import clojure.lang.AReference;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.Namespace;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Never instantiated; all of its state is the static const fields, written once by __init0 and
 * only read afterwards by load.
 */
public class ch_projection_per_file__init {
   /**
    * Handle to clojure.core/in-ns, which load invokes before anything else so that the namespace
    * exists and is current.
    */
   public static Var const__0;
   /**
    * The namespace symbol, carrying the namespace doc as metadata; it is passed to in-ns and
    * Namespace.find and compared with const__4.
    */
   public static AFn const__1;
   /**
    * The same doc as a bare map; load installs it with resetMeta as the namespace's own metadata.
    */
   public static AFn const__3;
   /**
    * The symbol clojure.core, used only in the guard that skips the transaction step for that one
    * namespace.
    */
   public static AFn const__4;
   /**
    * From here the Var fields pair with the AFn field that follows each one: the Var is a handle
    * in this namespace and the map is the metadata load installs on it.
    */
   public static Var const__5;
   public static AFn const__12;
   /**
    * Boxed Double 10.0, the root value of perfect-code-health; it is typed Object because bindRoot
    * takes an Object.
    */
   public static Object const__13;
   public static Var const__14;
   public static AFn const__18;
   public static Var const__19;
   public static AFn const__22;
   public static Var const__23;
   public static AFn const__26;
   public static Var const__27;
   public static AFn const__30;
   public static Var const__31;
   public static AFn const__34;
   public static Var const__35;
   public static AFn const__38;
   public static Var const__39;
   public static AFn const__42;

   /**
    * Runs the namespace body in a fixed order: enter the namespace, set its doc, run the loading
    * function, run the transaction step, then define the vars in the order their metadata lists
    * them.
    */
   public static void load() {
      try {
         ((IFn)const__0.getRawRoot()).invoke(const__1);
         ((AReference)Namespace.find((Symbol)const__1)).resetMeta((IPersistentMap)const__3);
         ((IFn)(new ch_projection_per_file$loading__6814__auto____113736())).invoke();
         // Symbol.equals compares only namespace and name, so the doc metadata on const__1 does
         // not change the result; the block is skipped only when loading clojure.core itself.
         if(!((Symbol)const__1).equals(const__4)) {
            // runInTransaction runs the Callable inside an STM transaction and may retry it on
            // conflict, so that body must tolerate running more than once.
            LockingTransaction.runInTransaction((Callable)new ch_projection_per_file$fn__113738());
         }

         // The metadata marks the var private and documents it as the score at zero penalty
         // points; the root is 10.0 from const__13, the same value the potential-code-health doc
         // gives for new files.
         Var perfectCodeHealth = const__5;
         perfectCodeHealth.setMeta((IPersistentMap)const__12);
         perfectCodeHealth.bindRoot(const__13);
         // Private, with a single argument penalty-points.
         Var penaltyPointsOrZero = const__14;
         penaltyPointsOrZero.setMeta((IPersistentMap)const__18);
         // Each bindRoot installs a fresh function instance; running load again replaces the root,
         // so callers that go through the var pick up the new function.
         penaltyPointsOrZero.bindRoot(new ch_projection_per_file$penalty_points_or_zero());
         // Private, with one argument penalty-points; its doc states that missing penalty points
         // count as 0.0.
         Var codeHealthAt = const__19;
         codeHealthAt.setMeta((IPersistentMap)const__22);
         codeHealthAt.bindRoot(new ch_projection_per_file$code_health_at());
         // Private, with two positional arguments: old-penalty-points, then new-penalty-points.
         Var potentialPenaltyPoints = const__23;
         potentialPenaltyPoints.setMeta((IPersistentMap)const__26);
         potentialPenaltyPoints.bindRoot(new ch_projection_per_file$potential_penalty_points());
         // No :private key, so the var is public; its arglist is one map destructured by the keys
         // new-penalty-points and fixed-penalty-points.
         Var realizedCodeHealth = const__27;
         realizedCodeHealth.setMeta((IPersistentMap)const__30);
         realizedCodeHealth.bindRoot(new ch_projection_per_file$realized_code_health());
         // Public; it takes one map with old-penalty-points, new-penalty-points and new-file?, and
         // its doc gives 10.0 for new files.
         Var potentialCodeHealth = const__31;
         potentialCodeHealth.setMeta((IPersistentMap)const__34);
         potentialCodeHealth.bindRoot(new ch_projection_per_file$potential_code_health());
         // Private; it takes one map destructured by file-id, current-penalty-points,
         // old-penalty-points, new-file? and fixed-penalty-points.
         Var computeFileResult = const__35;
         computeFileResult.setMeta((IPersistentMap)const__38);
         computeFileResult.bindRoot(new ch_projection_per_file$compute_file_result());
         // Public entry point, defined last; it takes a map with the key files, and its doc shows
         // the expected row shape.
         Var chProjectionPerFile = const__39;
         chProjectionPerFile.setMeta((IPersistentMap)const__42);
         chProjectionPerFile.bindRoot(new ch_projection_per_file$ch_projection_per_file());
      } catch (Throwable undeclared$) {
         // rethrow$ always throws, so this throw statement never runs; it only gives the catch
         // block a statement that ends abruptly.
         throw rethrow$(undeclared$);
      }
   }

   /**
    * Only builds constants; RT.var also interns each var, creating it unbound, so the vars exist
    * before load gives them roots.
    */
   public static void __init0() {
      const__0 = (Var)RT.var("clojure.core", "in-ns");
      // The doc map on this symbol holds the same text as const__3; the two must be kept in step
      // by hand if the doc changes.
      const__1 = (AFn)((IObj)Symbol.intern((String)null, "ixravan.public-results.ch-projection-per-file")).withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "doc"), "Per-file counterfactual Code Health projections for prevented decline.\n\n  Pure per-file algorithm: penalty-point inputs for a period in, counterfactual\n  Code Health scores out. Penalty points never appear in the public result — only\n  scores on the 1.0–10.0 scale.\n\n  ## Penalty-point dictionary\n\n  **PP** — accumulated penalty points for a file (product `merge-penalties` total).\n  **CH(PP)** — Code Health score from the decay curve at that PP total.\n\n  | Key | Also called | Meaning |\n  | --- | --- | --- |\n  | `:current-penalty-points` | currentPP, period-end PP | Total PP on the file at the **end** of the analysis period. This is the file's actual measured penalty state. In delta wiring this maps from `:new-accumulated-penalty` on the last relevant push. |\n  | `:old-penalty-points` | oldPP, period-start PP | Total PP on the file at the **start** of the analysis period (before period changes). Maps from `:old-accumulated-penalty`. Omitted for new files in delta parse output; the adapter still passes `:new-file?`. |\n  | `:new-penalty-points` | newPP | **Same value as `:current-penalty-points`.** Used as the argument name inside `realized-code-health` and `potential-code-health` because track math is defined relative to \"after the period\" state. `ch-projection-per-file` passes `current-penalty-points` through as `new-penalty-points`. |\n  | `:fixed-penalty-points` | fixed PP | Scalar sum of PP from gate warnings **fixed** or **improved** during the period (per-push sums reduced across the window). Added back in the realized track to answer: \"what if those fixes had not happened?\" |\n  | `:current-code-health` | (output) | `CH(currentPP)` — measured actual Code Health at period end. Not a counterfactual; included for comparison with `:realized` and `:potential`. |\n  | `:new-file?` | | True when the file did not exist at period start. Potential track returns `10.0` (CH at 0 PP) regardless of current PP. |\n\n  Period adapter (not this namespace): aggregate pushes in a window → one row per file\n  with `current-penalty-points` / `old-penalty-points` / fixed PP scalar.\n\n  ## Tracks\n\n  - **Realized** — CH if fixed warnings had not been fixed\n    (`CH(newPP + fixed PP)`).\n  - **Potential** — ideal CH if all gate issues had been fixed\n    (`CH(min(oldPP, newPP))`; new files: `10.0` at 0 PP).\n\n  Codebase rollups use `prevented-ch-projection`.\n\n  See `ch-projection-tracks-test` and `ch-projection-per-file-test`."));
      const__3 = (AFn)RT.map(RT.keyword((String)null, "doc"), "Per-file counterfactual Code Health projections for prevented decline.\n\n  Pure per-file algorithm: penalty-point inputs for a period in, counterfactual\n  Code Health scores out. Penalty points never appear in the public result — only\n  scores on the 1.0–10.0 scale.\n\n  ## Penalty-point dictionary\n\n  **PP** — accumulated penalty points for a file (product `merge-penalties` total).\n  **CH(PP)** — Code Health score from the decay curve at that PP total.\n\n  | Key | Also called | Meaning |\n  | --- | --- | --- |\n  | `:current-penalty-points` | currentPP, period-end PP | Total PP on the file at the **end** of the analysis period. This is the file's actual measured penalty state. In delta wiring this maps from `:new-accumulated-penalty` on the last relevant push. |\n  | `:old-penalty-points` | oldPP, period-start PP | Total PP on the file at the **start** of the analysis period (before period changes). Maps from `:old-accumulated-penalty`. Omitted for new files in delta parse output; the adapter still passes `:new-file?`. |\n  | `:new-penalty-points` | newPP | **Same value as `:current-penalty-points`.** Used as the argument name inside `realized-code-health` and `potential-code-health` because track math is defined relative to \"after the period\" state. `ch-projection-per-file` passes `current-penalty-points` through as `new-penalty-points`. |\n  | `:fixed-penalty-points` | fixed PP | Scalar sum of PP from gate warnings **fixed** or **improved** during the period (per-push sums reduced across the window). Added back in the realized track to answer: \"what if those fixes had not happened?\" |\n  | `:current-code-health` | (output) | `CH(currentPP)` — measured actual Code Health at period end. Not a counterfactual; included for comparison with `:realized` and `:potential`. |\n  | `:new-file?` | | True when the file did not exist at period start. Potential track returns `10.0` (CH at 0 PP) regardless of current PP. |\n\n  Period adapter (not this namespace): aggregate pushes in a window → one row per file\n  with `current-penalty-points` / `old-penalty-points` / fixed PP scalar.\n\n  ## Tracks\n\n  - **Realized** — CH if fixed warnings had not been fixed\n    (`CH(newPP + fixed PP)`).\n  - **Potential** — ideal CH if all gate issues had been fixed\n    (`CH(min(oldPP, newPP))`; new files: `10.0` at 0 PP).\n\n  Codebase rollups use `prevented-ch-projection`.\n\n  See `ch-projection-tracks-test` and `ch-projection-per-file-test`.");
      const__4 = (AFn)Symbol.intern((String)null, "clojure.core");
      // Interned here but unbound until load calls bindRoot, so reading it between the two steps
      // would yield an unbound-var value.
      const__5 = RT.var("ixravan.public-results.ch-projection-per-file", "perfect-code-health");
      const__12 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "line"), 37, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/public_results/ch_projection_per_file.clj", RT.keyword((String)null, "doc"), "Code Health at zero penalty points.");
      // Double.valueOf boxes the literal once; every reader of perfect-code-health shares this
      // same object.
      const__13 = Double.valueOf(10.0D);
      const__14 = RT.var("ixravan.public-results.ch-projection-per-file", "penalty-points-or-zero");
      // Arglists are stored as a list of vectors (Tuple.create returns a persistent vector); here
      // that is one vector holding the symbol penalty-points.
      const__18 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create((Object)Symbol.intern((String)null, "penalty-points"))})), RT.keyword((String)null, "line"), 41, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/public_results/ch_projection_per_file.clj");
      const__19 = RT.var("ixravan.public-results.ch-projection-per-file", "code-health-at");
      const__22 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create((Object)Symbol.intern((String)null, "penalty-points"))})), RT.keyword((String)null, "doc"), "Code Health score at `penalty-points` via the product decay curve.\n\n  Missing PP (gate-only delta payloads) is treated as 0.0 — CH at zero penalty points.", RT.keyword((String)null, "line"), 45, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/public_results/ch_projection_per_file.clj");
      const__23 = RT.var("ixravan.public-results.ch-projection-per-file", "potential-penalty-points");
      const__26 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create((Object)Symbol.intern((String)null, "old-penalty-points"), (Object)Symbol.intern((String)null, "new-penalty-points"))})), RT.keyword((String)null, "line"), 52, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/public_results/ch_projection_per_file.clj");
      const__27 = RT.var("ixravan.public-results.ch-projection-per-file", "realized-code-health");
      // The single element of the arglist vector is a map with :keys, which records map
      // destructuring rather than positional arguments.
      const__30 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create((Object)RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "new-penalty-points"), Symbol.intern((String)null, "fixed-penalty-points"))))})), RT.keyword((String)null, "doc"), "CH if fixed warnings had not been fixed: `CH(newPP + fixed PP)`.", RT.keyword((String)null, "line"), 57, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/public_results/ch_projection_per_file.clj");
      const__31 = RT.var("ixravan.public-results.ch-projection-per-file", "potential-code-health");
      const__34 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create((Object)RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "old-penalty-points"), Symbol.intern((String)null, "new-penalty-points"), Symbol.intern((String)null, "new-file?"))))})), RT.keyword((String)null, "doc"), "Ideal CH if all gate issues had been fixed.\n\n  Existing file: `CH(min(oldPP, newPP))`. New file: `10.0` (CH at 0 PP).", RT.keyword((String)null, "line"), 64, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/public_results/ch_projection_per_file.clj");
      const__35 = RT.var("ixravan.public-results.ch-projection-per-file", "compute-file-result");
      const__38 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create((Object)RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "file-id"), Symbol.intern((String)null, "current-penalty-points"), Symbol.intern((String)null, "old-penalty-points"), Symbol.intern((String)null, "new-file?"), Symbol.intern((String)null, "fixed-penalty-points"))))})), RT.keyword((String)null, "doc"), "Per-file counterfactual CH on realized and potential tracks.", RT.keyword((String)null, "line"), 73, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/public_results/ch_projection_per_file.clj");
      const__39 = RT.var("ixravan.public-results.ch-projection-per-file", "ch-projection-per-file");
      const__42 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create((Object)RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "files"))))})), RT.keyword((String)null, "doc"), "Build per-file counterfactual Code Health projections.\n\n  `input` shape:\n\n      {:files [{:file-id \"a.c\"\n                :current-penalty-points 10\n                :old-penalty-points 5\n                :new-file? false\n                :fixed-penalty-points 5.0}]}\n\n  Returns CH-only maps; see `ch-projection-per-file-test` for full examples.", RT.keyword((String)null, "line"), 89, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/public_results/ch_projection_per_file.clj");
   }

   static {
      // Must come before load, because load dereferences the const fields; with the order reversed
      // those fields would still be null and load would throw a NullPointerException.
      __init0();
      // Pushes thread bindings for the current namespace and the class loader, taken from this
      // class's own loader, which load needs in place while it runs.
      clojure.lang.Compiler.pushNSandLoader(RT.classForName("ixravan.public_results.ch_projection_per_file__init").getClassLoader());

      try {
         load();
      } finally {
         // Pops the frame pushed above even when load throws, so the thread's binding stack stays
         // balanced; any exception still propagates and fails class initialization.
         Var.popThreadBindings();
      }

   }

   // Rethrows any throwable without declaring it (sneaky throw).
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // At the call site T is inferred as RuntimeException, so a checked Throwable passes through
      // load without a throws clause.
      throw (T) thrown;
   }
}
