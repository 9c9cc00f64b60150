;; Each row of :files goes through compute-file-result, which passes the period-end penalty points
;; to the track functions under the name they use and scores every value with code-health-at, 1 +
;; 9·exp(−PP/100). More penalty points always mean a lower score, and for non-negative PP every
;; score lies above 1.0 and at most 10.0. The docstring example traces as current CH(10) ≈ 9.14,
;; realized CH(10 + 5) ≈ 8.75 and potential CH(min(5, 10)) ≈ 9.56. Rows share nothing, so each file
;; is scored independently.
(ns ^{:doc "Per-file counterfactual Code Health projections for prevented decline.

  Pure per-file algorithm: penalty-point inputs for a period in, counterfactual
  Code Health scores out. Penalty points never appear in the public result — only
  scores on the 1.0–10.0 scale.

  ## Penalty-point dictionary

  **PP** — accumulated penalty points for a file (product `merge-penalties` total).
  **CH(PP)** — Code Health score from the decay curve at that PP total.

  | Key | Also called | Meaning |
  | --- | --- | --- |
  | `:current-penalty-points` | currentPP, period-end PP | Total PP on the file at the **end** of the analysis period. This is the file's actual measured penalty state. In delta wiring this maps from `:new-accumulated-penalty` on the last relevant push. |
  | `:old-penalty-points` | oldPP, period-start PP | Total PP on the file at the **start** of the analysis period (before period changes). Maps from `:old-accumulated-penalty`. Omitted for new files in delta parse output; the adapter still passes `:new-file?`. |
  | `:new-penalty-points` | newPP | **Same value as `:current-penalty-points`.** Used as the argument name inside `realized-code-health` and `potential-code-health` because track math is defined relative to \"after the period\" state. `ch-projection-per-file` passes `current-penalty-points` through as `new-penalty-points`. |
  | `:fixed-penalty-points` | fixed PP | Scalar sum of PP from gate warnings **fixed** or **improved** during the period (per-push sums reduced across the window). Added back in the realized track to answer: \"what if those fixes had not happened?\" |
  | `:current-code-health` | (output) | `CH(currentPP)` — measured actual Code Health at period end. Not a counterfactual; included for comparison with `:realized` and `:potential`. |
  | `:new-file?` | | True when the file did not exist at period start. Potential track returns `10.0` (CH at 0 PP) regardless of current PP. |

  Period adapter (not this namespace): aggregate pushes in a window → one row per file
  with `current-penalty-points` / `old-penalty-points` / fixed PP scalar.

  ## Tracks

  - **Realized** — CH if fixed warnings had not been fixed
    (`CH(newPP + fixed PP)`).
  - **Potential** — ideal CH if all gate issues had been fixed
    (`CH(min(oldPP, newPP))`; new files: `10.0` at 0 PP).

  Codebase rollups use `prevented-ch-projection`.

  See `ch-projection-tracks-test` and `ch-projection-per-file-test`."}
  ixravan.public-results.ch-projection-per-file)

;; One decay curve, from 10.0 at 0 PP towards the 1.0 floor (about 8.7 at 15 PP), scores all tracks.
(def ^:private perfect-code-health
  "Code Health at zero penalty points."
  10.0)

;; Every track and the min below go through this guard, so none of them sees nil.
(defn- penalty-points-or-zero
  [penalty-points]
  (or penalty-points 0.0))

(defn- code-health-at
  "Code Health score at `penalty-points` via the product decay curve.

  Missing PP (gate-only delta payloads) is treated as 0.0 — CH at zero penalty points."
  [penalty-points]
  ;; Example: 0 PP gives 10.0 and 100 PP gives 1 + 9/e ≈ 4.31; scores approach 1.0 but stay above
  ;; it for finite non-negative PP.
  (+ 1.0 (* 9.0 (Math/exp (/ (- (penalty-points-or-zero penalty-points)) 100.0)))))

(defn- potential-penalty-points
  [old-penalty-points new-penalty-points]
  ;; A nil side counts as 0.0, which makes the minimum 0.0 and the score 10.0.
  (min (penalty-points-or-zero old-penalty-points)
       (penalty-points-or-zero new-penalty-points)))

(defn realized-code-health
  "CH if fixed warnings had not been fixed: `CH(newPP + fixed PP)`."
  [{:keys [new-penalty-points fixed-penalty-points]}]
  ;; The fixed points raise the PP total, so realized never exceeds current CH when fixed PP is
  ;; non-negative; 10 + 5 scores about 8.75.
  (code-health-at
   (+ (penalty-points-or-zero new-penalty-points)
      (penalty-points-or-zero fixed-penalty-points))))

(defn potential-code-health
  "Ideal CH if all gate issues had been fixed.

  Existing file: `CH(min(oldPP, newPP))`. New file: `10.0` (CH at 0 PP)."
  [{:keys [old-penalty-points new-penalty-points new-file?]}]
  ;; New files skip the penalty points entirely, whatever their current PP.
  (if new-file?
    perfect-code-health
    ;; The lower PP wins: a file that got worse is scored at its start state, one that improved at
    ;; its end state; min(5, 10) scores about 9.56.
    (code-health-at (potential-penalty-points old-penalty-points new-penalty-points))))

;; file-id passes through untouched; prevention-input later keeps it alongside the two track
;; scores.
(defn- compute-file-result
  "Per-file counterfactual CH on realized and potential tracks."
  [{:keys [file-id current-penalty-points old-penalty-points new-file? fixed-penalty-points]}]
  ;; current-penalty-points is passed on as new-penalty-points, the name the track math uses.
  (let [track-input {:old-penalty-points old-penalty-points
                     :new-penalty-points current-penalty-points
                     :fixed-penalty-points fixed-penalty-points
                     :new-file? new-file?}]
    ;; Each track reads only its own keys from the shared input. Penalty points stay out of the
    ;; result: only scores on the 1.0–10.0 scale leave this namespace.
    {:file-id file-id
     :current-code-health (code-health-at current-penalty-points)
     :realized (realized-code-health track-input)
     :potential (potential-code-health track-input)}))


;; mapv keeps the input order and gives {:files []} for an empty or missing :files.
(defn ch-projection-per-file
  "Build per-file counterfactual Code Health projections.

  `input` shape:

      {:files [{:file-id \"a.c\"
                :current-penalty-points 10
                :old-penalty-points 5
                :new-file? false
                :fixed-penalty-points 5.0}]}

  Returns CH-only maps; see `ch-projection-per-file-test` for full examples."
  [{:keys [files]}]
  {:files (mapv compute-file-result files)})
