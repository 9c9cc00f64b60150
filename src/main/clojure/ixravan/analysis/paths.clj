;; File names of analysis artifacts, resolved through the context's `:analysis-path-fn`.
(ns ixravan.analysis.paths)

(def full-scan-code-health-csv
  "Per-file Code Health of the full scan: columns `name`, `code-health`, `loc`."
  "full_scan_code_health.csv")
