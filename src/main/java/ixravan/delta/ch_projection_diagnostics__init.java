/*
 * Makes ixravan.delta.ch-projection-diagnostics ready when this class is initialized, in the same
 * order as the analysis loader above. initConstants fills the symbol, metadata and four Var
 * fields, and the static block pushes namespace and class-loader bindings. load then enters the
 * namespace and binds each function, and the bindings are popped afterwards. build-window-metadata
 * and build-diagnostics are public; projection-gap and summarize-rollup are marked :private.
 */
package ixravan.delta;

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

/**
 * Loads ixravan.delta.ch-projection-diagnostics at class initialization in the same way: intern
 * Vars, enter the namespace, then attach metadata and bind each function.
 */
public class ch_projection_diagnostics__init {
   /**
    * Root of clojure.core/in-ns; load calls it with nsSymbol, so initConstants must run first.
    */
   public static Var inNsVar;
   public static AFn nsSymbol;
   public static AFn nsMeta;
   /**
    * Differs from nsSymbol, so the transaction in load always runs.
    */
   public static AFn clojureCoreSymbol;
   public static Var buildWindowMetadataVar;
   public static AFn buildWindowMetadataMeta;
   public static Var projectionGapVar;
   public static AFn projectionGapMeta;
   public static Var summarizeRollupVar;
   public static AFn summarizeRollupMeta;
   public static Var buildDiagnosticsVar;
   public static AFn buildDiagnosticsMeta;

   /**
    * Reads fields set by initConstants and depends on the current-namespace binding pushed by the
    * static block.
    */
   public static void load() {
      try {
         ((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
         // in-ns has just created or selected the namespace, so find returns it; its metadata is
         // then replaced by nsMeta.
         Namespace namespace = Namespace.find((Symbol)nsSymbol);
         ((AReference)namespace).resetMeta((IPersistentMap)nsMeta);
         ((IFn)(new ch_projection_diagnostics$loading__6814__auto____113494())).invoke();
         if(!((Symbol)nsSymbol).equals(clojureCoreSymbol)) {
            LockingTransaction.runInTransaction(new ch_projection_diagnostics$fn__113630());
         }

         // For each of the four Vars, setMeta precedes bindRoot, so the metadata is in place
         // before the root is bound.
         Var buildWindowMetadata = buildWindowMetadataVar;
         buildWindowMetadata.setMeta((IPersistentMap)buildWindowMetadataMeta);
         buildWindowMetadata.bindRoot(new ch_projection_diagnostics$build_window_metadata());
         Var projectionGap = projectionGapVar;
         projectionGap.setMeta((IPersistentMap)projectionGapMeta);
         projectionGap.bindRoot(new ch_projection_diagnostics$projection_gap());
         Var summarizeRollup = summarizeRollupVar;
         summarizeRollup.setMeta((IPersistentMap)summarizeRollupMeta);
         summarizeRollup.bindRoot(new ch_projection_diagnostics$summarize_rollup());
         Var buildDiagnostics = buildDiagnosticsVar;
         buildDiagnostics.setMeta((IPersistentMap)buildDiagnosticsMeta);
         // If an earlier step threw, this Var is left without its new root and the throwable
         // propagates out of class initialization.
         buildDiagnostics.bindRoot(new ch_projection_diagnostics$build_diagnostics());
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }

   }

   public static void initConstants() {
      inNsVar = (Var)RT.var("clojure.core", "in-ns");
      nsSymbol = (AFn)((IObj) Symbol.intern((String)null, "ixravan.delta.ch-projection-diagnostics")).withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "doc"), "Diagnostics for CH projection window artifacts.\n\n  Pure summaries attached to `ch_projection_window.json` when projections succeed."}));
      nsMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "doc"), "Diagnostics for CH projection window artifacts.\n\n  Pure summaries attached to `ch_projection_window.json` when projections succeed."});
      clojureCoreSymbol = (AFn)Symbol.intern((String)null, "clojure.core");
      buildWindowMetadataVar = (Var)RT.var("ixravan.delta.ch-projection-diagnostics", "build-window-metadata");
      // The arglist vector [project context] records two positional arguments.
      buildWindowMetadataMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "project"), Symbol.intern((String)null, "context"))})), RT.keyword((String)null, "doc"), "Sliding-window bounds for the CH projection artifact.", RT.keyword((String)null, "line"), Integer.valueOf(10), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/delta/ch_projection_diagnostics.clj"});
      projectionGapVar = (Var)RT.var("ixravan.delta.ch-projection-diagnostics", "projection-gap");
      // projection-gap is private and is recorded with two arguments, measured and
      // projection-track.
      projectionGapMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "measured"), Symbol.intern((String)null, "projection-track"))})), RT.keyword((String)null, "line"), Integer.valueOf(17), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/delta/ch_projection_diagnostics.clj"});
      summarizeRollupVar = (Var)RT.var("ixravan.delta.ch-projection-diagnostics", "summarize-rollup");
      // summarize-rollup takes one map destructured for file-samples, prevention-input,
      // per-file-output and projections.
      summarizeRollupMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(new Object[]{RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "file-samples"), Symbol.intern((String)null, "prevention-input"), Symbol.intern((String)null, "per-file-output"), Symbol.intern((String)null, "projections"))}))})), RT.keyword((String)null, "line"), Integer.valueOf(21), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/delta/ch_projection_diagnostics.clj"});
      buildDiagnosticsVar = (Var)RT.var("ixravan.delta.ch-projection-diagnostics", "build-diagnostics");
      // The :as pipeline entry keeps the whole map available alongside the three destructured keys
      // parsed-in-window, observations and period-input.
      buildDiagnosticsMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(new Object[]{RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "parsed-in-window"), Symbol.intern((String)null, "observations"), Symbol.intern((String)null, "period-input")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "pipeline")}))})), RT.keyword((String)null, "doc"), "Build the `:diagnostics` map for `ch_projection_window.json`.\n\n  `pipeline` carries parsed runs, period rows, rollup inputs, and projections.", RT.keyword((String)null, "line"), Integer.valueOf(33), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/delta/ch_projection_diagnostics.clj"});
   }

   // Throws any throwable unchecked, so load() needs no throws clause.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The erased cast to T checks nothing, so the original throwable, checked or not, is thrown
      // unchanged.
      throw (T) thrown;
   }

   static {
      initConstants();
      // Pushes thread bindings for the current namespace and this class's loader before load runs.
      clojure.lang.Compiler.pushNSandLoader(RT.classForName("ixravan.delta.ch_projection_diagnostics__init").getClassLoader());
      try {
         load();
      } finally {
         // Pops those bindings in finally, even if load throws.
         Var.popThreadBindings();
      }
   }
}
