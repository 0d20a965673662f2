package usda.weru.weps.serverControl;

import csip.utils.Client;
import csip.utils.JSONUtils;

import de.schlichtherle.truezip.file.TFile;
import de.schlichtherle.truezip.file.TFileReader;
import de.schlichtherle.truezip.zip.ZipFile;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Map;
import java.util.logging.Level;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

import systems.uom.common.USCustomary;

import usda.weru.gis.latlong.LatLong;
import usda.weru.util.ConfigData;
import usda.weru.util.Mantis;
import usda.weru.util.Util;
import usda.weru.util.WepsMessage;
import usda.weru.util.WepsMessageLog;
import usda.weru.weps.wepsRunControl.WrcBackgroundIf;
import usda.weru.weps.wepsRunControl.WrcPipeIn;
import usda.weru.weps.wepsRunControl.WrcRunModelClimate;
import usda.weru.weps.wepsRunControl.WrcRunModelWeps;

import weps.ws.Csip.utils.WepsCsipUtil;

/** execute science code module on server */

public class ServerControlExec {
    private static final Logger LOGGER = LogManager.getLogger(ServerControlExec.class);        

    private final WepsMessageLog log;
    private final PrintWriter writerStdOut;
    private final PrintWriter writerStdErr;
    private final WrcBackgroundIf bgIf;

    private final String outDir;
    private final ServerControlData scData;
    private final String manageFname;
    private final String soilFname;
    private String windInputFileName;
    
    private Process execExeProcess;
    private boolean isWepsIntegrated = false;
    WrcRunModelWeps.WepsIntegratedParms integratedParms = null;
    

    public ServerControlExec(WepsMessageLog log, PrintWriter writerStdOut,
            PrintWriter writerStdErr, WrcBackgroundIf bgIf,
            String outDir, String manageFname, String soilFname) {
        this.log = log;
        this.writerStdOut = writerStdOut;
        this.writerStdErr = writerStdErr;
        this.bgIf = bgIf;
        this.outDir = outDir;
        this.manageFname = manageFname;
        this.soilFname = soilFname;
        this.scData = new ServerControlData();
        // Default wind file name uploaded with a WEPS request; setWepsWindInputFilename overrides
        // it.
        windInputFileName = "win_gen.win";
    }
    
    /**
     * Only outDir is set; log, writers and background interface stay null. This instance suits
     * calls such as scanExecOutFiles and writeJsonToFile that don't use them.
     */
    public ServerControlExec(String outDir) {
        this(null, null, null, null, outDir, null, null);
    }

    public void setWepsWindInputFilename(String name) {
        windInputFileName = name;
    }
    
    /** call csip or doExecLocal as necessary */
    public int doExec(String[] cmdLine) throws ServerControlException {
        // cmdLine[0], the exe name, alone decides server or local execution.
        return scData.chkExecOnServerSet(cmdLine[0])?
                doExecCsip(cmdLine) : doExecLocal(cmdLine);
    }

    /** call csip or doExecLocal as necessary */
    public int doExec(ArrayList<String> cmds) throws ServerControlException {
        // toArray returns a new array, so the path rewriting in doExecLocal leaves the caller's
        // list unchanged.
        return doExec(cmds.toArray(new String[0]));
    }

    /**
     * Returns the exit code of the program run in outDir. Returns -1 when the background stop flag
     * is set or when start or wait fails.
     */
    private int doExecLocal(String[] cmdLine) {
        /** execute the command line, return exit code */
        int rtnVal = -1;
        WrcPipeIn pipeStdOut = null;
        WrcPipeIn pipeStdErr = null;
        try {
            // Quotes become spaces and the ends are trimmed, so a quoted path keeps any inner
            // space.
            cmdLine[0] = cmdLine[0].replace("\"", " ").trim();
            // translate to absolute path, no quotes, and no parent (../)
            cmdLine[0] = new TFile(cmdLine[0]).getCanOrAbsPath();
            if ((scData.findCdBaseFromExe(cmdLine[0]) == "CD-SC-cligen") &&
                    ConfigData.getDefault().getData("CD-SC-button-cligenPrismMode").toLowerCase().contains("prism")) {
            }
            ArrayList<String> cmdList = new ArrayList<>();
            for (String s : cmdLine) {
                cmdList.add(s);
            }
            ProcessBuilder pb = new ProcessBuilder(cmdList);
            // Relative file names in the arguments resolve against outDir.
            pb.directory(new File(outDir));
            execExeProcess = pb.start();
            //pipe file to standard output;
            pipeStdOut = new WrcPipeIn(
                    execExeProcess.getInputStream(), writerStdOut, bgIf, 1);
            pipeStdOut.start();
            //pipe file to standard error;
            pipeStdErr = new WrcPipeIn(
                    execExeProcess.getErrorStream(), writerStdErr, null, 1);
            pipeStdErr.start();

            while (execExeProcess.isAlive()) {
                if (bgIf.bkgndGetStopFlag()) {
                    execExeProcess.destroy();
                    break;
                }
                Thread.sleep(100);
            }
            // Waited for only after the loop, so the stop flag is polled while the process runs.
            rtnVal = execExeProcess.waitFor();
            // Once the stop flag is set the result is -1, whatever the exit value.
            if (bgIf.bkgndGetStopFlag()) {
                rtnVal = -1;
            } else {
                rtnVal = execExeProcess.exitValue();
            }
            // Both pipes finish draining before their logs are merged, so late output is not lost.
            while (pipeStdErr.isAlive() || pipeStdOut.isAlive()) {
                Thread.sleep(100);
            }
        } catch (IOException i) {
            log.logMessage(new WepsMessage(i));
            Mantis.error("WEPS Error", i, outDir);
        } catch (InterruptedException j) {
            log.logMessage(new WepsMessage(j));
        }
        if (pipeStdOut != null) {
            log.mergeLog(pipeStdOut.getLog());
        }
        if (pipeStdErr != null) {
            log.mergeLog(pipeStdErr.getLog());
        }
        return (rtnVal);
    }

    /** call csip rest api to exec remote module and get results */
    private int doExecCsip(String[] cmdLine) throws ServerControlException {

        int rtnVal = -1;
        parmRet loadParms = new parmRet();
        java.util.logging.Logger clientLog = java.util.logging.Logger.getLogger(ServerControlExec.class.getName());
        clientLog.setLevel(Level.INFO);
        Client client = new Client(clientLog);
        //csip utility client for accessing csip rest services
        String modelUrl;

        try {
            //cmdLine[0] is the exe filename; it may have arguments from the windgen/cligen/weps form
            //convert filename (cmdLine[0]) to rest api implemented by servlet:
            bgIf.bkgndDlgWriteStatus("running on cloud");
            modelUrl = scData.getEndpoint(cmdLine[0]);

            //load 'cmdLine' args into JSONObject and File[] that CSIP endpoint can understand since
            //  CSIP has no concept of command-line args. E.g., '... -A1234 ...' would transofrm
            //  to JSONObject argList with argList.put("A", "1234")
            //files[] array of input files that may be read on server

            // Load the appropriate parameter array for the job type (cligen, weps, etc.)
            switch(scData.findCdBaseFromExe(cmdLine[0])) {
                case "CD-SC-windgen-interpolate":
                    // windgen interpolate process
                    loadParms = loadParmsInterpolate( cmdLine );
                    writeJsonToFile(loadParms.modelParms, new File(outDir, "interpolateReqJson.txt"), modelUrl);
                    break;

                case "CD-SC-windgen-interpolate-genData":
                    // windgen interpolate generate process (wdb file generation)
                    loadParms = loadParmsInterp_wdb( cmdLine );
                    break;

                case "CD-SC-windgen":
                    // windgen process
                    loadParms = loadParmsWind( cmdLine );
                    writeJsonToFile(loadParms.modelParms, new File(outDir, "windgenReqJson.txt"), modelUrl);
                    break;

                case "CD-SC-cligen":
                    // cligen or cligen_prism process
                    if (modelUrl.toLowerCase().contains("cligen_prism") && modelUrl.toLowerCase().contains("wepp")) {
                        loadParms = loadParmsClimateWepp( cmdLine );
                    } else {
                        loadParms = loadParmsClimate( cmdLine );
                    }
                    writeJsonToFile(loadParms.modelParms, new File(outDir, "cligenReqJson.txt"), modelUrl);
                    break;

                case "CD-SC-weps":
                    // weps process
                    loadParms = loadParmsWeps( cmdLine );
                    // The integrated parameters are appended to the array already built for a
                    // standalone WEPS run.
                    if (isWepsIntegrated) {
                        loadParms = modParmsWepsForWepsIntegrated( loadParms );
                    }
                    writeJsonToFile(loadParms.modelParms, new File(outDir, "wepsReqJson.txt"), modelUrl);
                    break;
                // Note -- no default statement, value must be one of the above or the parameter array will be empty
            }

            JSONObject modelParms = loadParms.modelParms;
            File[] files = loadParms.files;

            //make the csip call and handle status codes
            JSONObject modelResult;

            try {
                // Only the message and cause are carried over, with the doExecCsip context added.
                modelResult = doCsipAsync(client, modelUrl, modelParms, files);
            } catch (ServerControlException e) {
                throw(new ServerControlException("doCsipAsync() in doExecCsip failed:\n"+
                    e.getMessage(),e.getCause(),"doExecCsip"));
            }
            // The four characters right after "/m/" name the debug result file, e.g.
            // ".../m/weps/5.2" gives "csip-weps-result.txt". The endpoint needs at least four
            // characters after "/m/" or substring throws.
            int serviceNameStart = modelUrl.indexOf("/m/")+3;
            writeJsonToFile(modelResult,new File(outDir,"csip-"+modelUrl.substring(serviceNameStart,serviceNameStart+4)+
                "-result.txt"),"Debug");
                
            //write each file in result array and return std out,err file names
            String CsipUrlProtocol = WepsCsipUtil.getUrlProtocol(modelUrl);
            String[] downloadRes = downloadCsipResults(modelResult,
                    new File(outDir), client, CsipUrlProtocol);

            // wepp.cli is renamed to cli_gen.cli, the name the WEPS request uploads. Files.move
            // throws if either source is missing, which fails the whole call.
            if (modelUrl.toLowerCase().contains("cligen_prism") && modelUrl.toLowerCase().contains("wepp")) {
                // rename files returned from wepp cligen_prism
                Files.move(new File(outDir, "wepp.cli").toPath(),
                        new File(outDir, "cli_gen.cli").toPath(), StandardCopyOption.REPLACE_EXISTING);
                Files.move(new File(outDir, "base.par").toPath(),
                        new File(outDir, "cligenWeppReturnCli.par").toPath(), StandardCopyOption.REPLACE_EXISTING);
            }

            //append server stdout,err files to app versions, scan for error warning messages
            if (downloadRes[0]!=null) {
                File serverOutFile = new File(outDir+"/"+downloadRes[0]);
                appendFile(serverOutFile, writerStdOut);
                log.mergeLog(scanExecOutFiles(new FileInputStream(serverOutFile)));
            }
            if (downloadRes[1]!=null) {
                File serverErrFile = new File(outDir+"/"+downloadRes[1]);
                appendFile(serverErrFile, writerStdErr);
                log.mergeLog(scanExecOutFiles(new FileInputStream(serverErrFile)));
            }
            if (isWepsIntegrated) {
                //unzip the result.zip file
                File results = new File(outDir,"results.zip");
                if ( results.exists() ) {
                    File zipDir = new File(outDir);
                    ZipFile resultsZip = new ZipFile(results);
                    try {
                        Util.extractZipFile(resultsZip, zipDir);
                    } catch (IOException ex) {
                        log.logMessage(WepsMessage.MessageSeverity.ERROR, "UnZip CSIP results failed");
                        throw(new ServerControlException("UnZip CSIP results failed", 
                                ex, "doExecCsip") );
                    }
                }
            }
            
            // return code is derived from the model result status
            String modelStatusStr = ((JSONObject)modelResult.get("metainfo"))
                    .getString("status");
            // doCsipAsync already throws unless the status contains "finished", so a normal pass
            // yields 0 here.
            rtnVal = modelStatusStr.toLowerCase().contains("finished") ? 0 : -1;

        } catch (Exception ex) {
            log.logMessage(WepsMessage.MessageSeverity.ERROR, "Csip execution failed");
            if(ex instanceof ServerControlException) {
                throw( (ServerControlException)ex);
            }
            throw( new ServerControlException("Csip execution failed", 
                    ex, "doExecCsip") );
        }

        // Reached only on success. After an exception the "running on cloud" status stays.
        bgIf.bkgndDlgWriteStatus("");

        return (rtnVal);
    }


    /** parameters and input files of a CSIP request */
    private class parmRet {
        public final JSONObject modelParms;
        public final File[] files;
        parmRet (JSONObject modelParms, File[] files) {
            this.modelParms = modelParms;
            this.files = files;
        }

        /**
         * Empty body and no files; this is what a request holds when no job type matched.
         */
        parmRet () {
            this(new JSONObject(), new File[0]);
        }
    }

    /**
     * Return the JSONArray with the parameter list prefilled with common data
     * @return the JSONArray containing any common data
     * @throws JSONException when JSONObjects cannot be created
     */
    private JSONArray initParmsArrCommon() throws JSONException{
        // Every request starts with isNRCS, true only when CD-isNRCSmode starts with "1".
        JSONArray jsonParmsArr = new JSONArray();

        jsonParmsArr.put(new JSONObject().put("name","isNRCS").put("value",
                ConfigData.getDefault().getData("CD-isNRCSmode").startsWith("1")));
        return jsonParmsArr;
    }

    private parmRet loadParmsClimate(String[] cmdLine) throws JSONException {
        //Generating arguments for a CLIGEN_PRISM process.
        //
        //Load all minimum information for cligen (name, value, and local file if needed) as an array of JSONObectss.
        //Initialize the array with any extraneous info, then fill
        // it in as the information is processed from this module.
        JSONArray jsonParmsArr = initParmsArrCommon();

        //To use CSIP endpoint need to return both the JSONArray of parameters (with the extraneous one filled
        // in) and the array of ancillary files.
        //Here, the command line args (cmdline) will be parsed and translated to this array
        ArrayList<File> fileList = new ArrayList<File>();

        String[] latlonStr = null;
        String stateId = "";
        ConfigData configData = ConfigData.getDefault();

        //cligen requires either cd-Database or prism for command line equivalent
        //This app will send a db file if indicated by the cd-SendDb setting or prism will be used by default
        String parmInputFile = null;
        boolean sendDbFileWithRequest =
                configData.getData("CD-SC-button-cligenSendDb").toLowerCase().startsWith("yes");
        //process the command line to generate info for cligen
        for (String cmdOpt : cmdLine) {
            String argType = cmdOpt.substring(0,2);
            if (argType.contains("-S")) {
                stateId = cmdOpt.substring(2).trim();
                jsonParmsArr.put(new JSONObject().put("name","stateID").put(   "value",stateId));
            } else if (argType.contains("-s")) {
                jsonParmsArr.put(new JSONObject().put("name","stationID").put("value",cmdOpt.substring(2).trim()));
            } else if (argType.contains("-b")) {
                jsonParmsArr.put(new JSONObject().put("name","startyear").put("value",cmdOpt.substring(2).trim()));
            } else if(argType.contains( "-y")) {
                jsonParmsArr.put(new JSONObject().put("name","duration").put("value",cmdOpt.substring(2).trim()));
            } else if(argType.contains( "-i")) {
                // -i is used only when the db file is to be sent; otherwise the option is ignored.
                if (sendDbFileWithRequest) {
                    parmInputFile = cmdOpt.substring(2);
                    jsonParmsArr.put(new JSONObject().put("name","dataFile").
                            put("value",new File(parmInputFile).getName()));
                    // Names starting with "/" are taken as absolute, others as relative to outDir.
                    // Only the base name goes into dataFile.
                    fileList.add(parmInputFile.startsWith("/")
                        ? new File(parmInputFile) : new File(outDir+"/"+parmInputFile));
                }
            } else if(argType.contains( "-L")) {
                // -L carries "lat;lon", e.g. "-L40.5;-105.1" gives {"40.5", "-105.1"}.
                latlonStr = cmdOpt.substring(2).trim().split(";");
            }
        }

        //check for cligen version
        String cligenDataVer = configData.getData("CD-SC-button-cligenDataVer");
        // Only these two exact values are passed on. Any other setting sends no dataVersion.
        if (cligenDataVer.contentEquals("1992") || cligenDataVer.contentEquals("2015 International")) {
            jsonParmsArr.put(new JSONObject().put("name","dataVersion").put("value",cligenDataVer));
        }

        // Without -i the configured database name is sent as dataFile. Its file is not added to
        // the upload list here.
        if (sendDbFileWithRequest && parmInputFile == null) {
            parmInputFile = configData.getData("CD-cligen database");
            //make sure db files are on the canonical absolute path
            parmInputFile = Util.parse(parmInputFile);
            jsonParmsArr.put(new JSONObject().put("name","dataFile").
                        put("value",new File(parmInputFile).getName()));
        }

        String cligenVer = configData.getData("CD-SC-cligen-endpoint");
        // PRISM is requested only for continental US states; elsewhere usePRISM is sent as false
        // whatever the setting. This branch also needs -L, because the feature is built from
        // latlonStr.
        if(cligenVer.contains("cligen_prism")) {
            if (WrcRunModelClimate.isContinentalUS(stateId)) {
                jsonParmsArr.put(new JSONObject().put("name","usePRISM").
                        put("value",configData.getData("CD-SC-button-cligenPrismMode").toLowerCase().contains("prism")));
            } else {
                log.logMessage(WepsMessage.MessageSeverity.INFORMATION,
                        "Cligen: not continental US, skipping PRISM");
                jsonParmsArr.put(new JSONObject().put("name","usePRISM").put("value",false));
            }
            jsonParmsArr.put(getNewFeatureOBject(latlonStr));
        }

        // This needs an exact, case-sensitive "Yes", unlike the send-db settings, which test for a
        // lowercase "yes" prefix.
        if (configData.getData("CD-SC-button-cligenRetParFiles").contentEquals("Yes")) {
            jsonParmsArr.put(new JSONObject().put("name","returnParFiles").put("value",true));
        }

        // The output name is fixed because the WEPS request later uploads cli_gen.cli from outDir.
        jsonParmsArr.put(new JSONObject().put("name","outputFile").put("value","cli_gen.cli"));

        JSONObject modelParms = new JSONObject();
        modelParms.put("metainfo", new JSONObject().put("mode","async"));
        modelParms.put("parameter",jsonParmsArr);
        File[] files = fileList.toArray(new File[0]);
        return new parmRet(modelParms, files );

    }

    /**
     * Return a new feature object to load the JSONParms array with,
     * required by cligen
     * @param latlonStr an array of the lat and lon as a string
     * @return a new feature object
     */
    private JSONObject getNewFeatureOBject(String[] latlonStr) throws JSONException {
         return(
            new JSONObject(
                "{\"name\": \"input_zone_features\","+
                  "\"value\": {"+
                  "    \"type\": \"FeatureCollection\","+
                  "    \"features\": [{"+
                  "        \"type\": \"Feature\","+
                  "        \"properties\": {"+
                  "            \"name\": \"pt one\","+
                  "            \"gid\": 1"+
                  "        },"+
                  "        \"geometry\": {"+
                  "            \"type\": \"Point\","+
                  "            \"coordinates\": ["+
                  "                " + latlonStr[1] + "," +
                  "                " + latlonStr[0] +
                  "            ],"+
                  "            \"crs\": {"+
                  "                \"type\": \"name\","+
                  "                \"properties\": {\"name\": \"EPSG:4326\"}"+
                  "            }"+
                  "        }"+
                  "    }]"+
                  "}"+
                "}")
        );
    }

    private parmRet loadParmsClimateWepp(String[] cmdLine) throws JSONException {
        //Generating arguments for a CLIGEN_PRISM_WEPP process.
        //
        //Load all minimum information for cligen (name, value, and local file if needed) as an array of JSONObectss.
        //Initialize the array with any extraneous info, then fill
        // it in as the information is processed from this module.
        JSONArray jsonParmsArr = initParmsArrCommon();

        String[] latlonStr = null;
        ConfigData configData = ConfigData.getDefault();

        //process the command line to generate info for cligen
        for (String cmdOpt : cmdLine) {
            if (cmdOpt.contains("-L")) {
                latlonStr = cmdOpt.substring(2).trim().split(";");
            }
        }

        // cligen parms specific to wepp:
        jsonParmsArr.put(new JSONObject().put("name","usePRISM").
                put("value",configData.getData("CD-SC-button-cligenPrismMode").toLowerCase().contains("prism")));
        // The wepp variant always asks for the 1992 climate data and uploads no files.
        jsonParmsArr.put(new JSONObject().put("name","climateDataVersion").put("value","1992"));
        jsonParmsArr.put(getNewFeatureOBject(latlonStr));

        JSONObject modelParms = new JSONObject();
        modelParms.put("metainfo", new JSONObject().put("mode","async"));
        modelParms.put("parameter",jsonParmsArr);
        File[] files = new File[0];

        return new parmRet( modelParms, files );
    }

    private parmRet loadParmsWind(String[] cmdLine) throws JSONException {
        //Generating arguments for a WINDGEN process.
        //
        //Load all minimum information for windgen (name, value, and local file if needed) as an array of JSONObectss.
        //Initialize the array with any extraneous info, then fill
        // it in as the information is processed from this module.
        JSONArray jsonParmsArr = initParmsArrCommon();

        //To use CSIP endpoint need to return both the JSONArray of parameters (with the extraneous one filled
        // in) and the array of ancillary files.
        //Here, the command line args (cmdline) will be parsed and translated to this array
        ArrayList<File> fileList = new ArrayList<File>();

        String parmDBFile = "";
        ConfigData configData = ConfigData.getDefault();

        //add current science code version
        String wepsVer = configData.getData("CD-SC-button-windgen-scienceCodeServerVer");
        // A missing setting counts as empty, so the version falls back to windgen5.lin64. Only an
        // "old" prefix selects windgen4.win.
        wepsVer = wepsVer==null ? "" : wepsVer.toLowerCase();
        //svrExec generalization defaults to windgen5.lin64
        if (wepsVer.startsWith("old")) {
            wepsVer = "windgen4.win";
        } else if (wepsVer.startsWith("new")) {
            wepsVer = "windgen5.lin64";
        } else {
            wepsVer = "windgen5.lin64";
        }
        jsonParmsArr.put(new JSONObject().put("name","modelVersion").put("value",wepsVer));

        //This app will send a db file if indicated by the cd-SendDb setting
        //or if not know since user chose interpolate method (WDB file)
        String s = configData.getData("CD-SC-button-windgenSendDb");
        // When the setting is missing, the data file is sent.
        boolean sendDbFileWithRequest = s!=null ? s.toLowerCase().startsWith("yes") : true;

        //process the command line to generate info for windgen
        for (int i=1; i<cmdLine.length; i++) { // skip program name
            String cmdOpt = cmdLine[i];
            // Each option is two characters followed directly by its value, e.g. "-b1990" gives
            // startyear "1990".
            String argType = cmdOpt.substring(0, 2);
            System.out.println("wind argType: " + argType);
            if (argType.contains( "-s")) {
                jsonParmsArr.put(new JSONObject().put("name","WBANnum").put("value",cmdOpt.substring(2).trim()));
            } else if (argType.contains( "-b")) {
                jsonParmsArr.put(new JSONObject().put("name","startyear").put("value",cmdOpt.substring(2).trim()));
            } else if (argType.contains( "-y")) {
                jsonParmsArr.put(new JSONObject().put("name","duration").put("value",cmdOpt.substring(2).trim()));
            } else if (argType.contains( "-o")) {
                // Only the file name is sent; the result is downloaded into outDir under that
                // name.
                jsonParmsArr.put(new JSONObject().put("name","outputFile").put("value",(new File(cmdOpt.substring(2))).getName()));
            } else if (argType.contains( "-f")) {
                parmDBFile = cmdOpt.substring(2).trim();
                //also check if db file type is interpolate, use wdb file here if so
                if (sendDbFileWithRequest || parmDBFile.toLowerCase().contains("interpolate")) {
                    jsonParmsArr.put(new JSONObject().put("name","dataFile").put("value",new File(parmDBFile).getName()));
                    fileList.add(parmDBFile.startsWith("/")
                        ? new File(parmDBFile) : new File(outDir+"/"+parmDBFile));
                }
            }
        }

        JSONObject modelParms = new JSONObject();
        modelParms.put("metainfo", new JSONObject().put("mode","async"));
        modelParms.put("parameter",jsonParmsArr);
        File[] files = fileList.toArray(new File[0]);
        return new parmRet( modelParms, files );
    }

    private parmRet loadParmsInterpolate(String[] cmdLine) throws JSONException {

        //Generating arguments for a INTERPOLATE process.
        //
        //Load all minimum information for interpolate (name, value, and local file if needed) as an array of JSONObectss.
        //Initialize the array with any extraneous info, then fill
        // it in as the information is processed from this module.
        JSONArray jsonParmsArr = initParmsArrCommon();

        //To use CSIP endpoint need to return both the JSONArray of parameters (with the extraneous one filled
        // in) and the array of ancillary files.
        //Here, the command line args (cmdline) will be parsed and translated to this array
        ArrayList<File> fileList = new ArrayList<File>();

        ConfigData configData = ConfigData.getDefault();

        //add current science code version for choose version drop down
        String wepsVer = configData.getData("CD-SC-button-interpolate-scienceCodeServerVer");
        wepsVer = wepsVer==null ? "" : wepsVer.toLowerCase();
        // Only an "old" prefix selects interpolate.win; a missing or other setting uses
        // interpolate.lin64.
        if (wepsVer.startsWith("old")) {
            wepsVer = "interpolate.win";
        } else if (wepsVer.startsWith("new")) {
            wepsVer = "interpolate.lin64";
        } else {
            wepsVer = "interpolate.lin64";
        }
        jsonParmsArr.put(new JSONObject().put("name","modelVersion").put("value",wepsVer));

        // These defaults stay local. Nothing is sent for an option that is absent.
        String parmIdxFile = "interpolate.idx";
        String parmPolygonFile = "interpolate.pol";
        String parmOutputFile = "weights.txt";

        //process the command line to generate info for INTERPOLATE
        String s = configData.getData("CD-SC-button-windgen-interpolateSendDb");
        boolean sendDbFileWithRequest = s!=null ? s.toLowerCase().startsWith("yes") : true;
        String cmdParm = "";
        // Options here take their value in the next argument. The i++ in each branch consumes it,
        // so "-lat 40.5 -lon -105.1" sends lat "40.5" and lon "-105.1" and never reads "-105.1" as
        // an option.
        for (int i=1; i<cmdLine.length; i++) { // skip program name
            String cmdOpt = cmdLine[i];
            if (i+1<cmdLine.length)
                cmdParm = cmdLine[i+1].replace("\"", " ").trim();

            if ( cmdOpt.contains( "-f")) {
                parmIdxFile = cmdParm;
                i++;
                JSONObject idxObject = new JSONObject().put("name", "idxFile")
                        .put("value", new File(parmIdxFile).getName());
                // Index and polygon files are named and uploaded only when sending db files is on.
                // The output name is always sent.
                if (sendDbFileWithRequest) {
                    jsonParmsArr.put(idxObject);
                    fileList.add(parmIdxFile.startsWith("/") ?
                            new File(parmIdxFile) : new File(outDir + "/" + parmIdxFile));
                }
            } else if ( cmdOpt.contains("-p")) {
                parmPolygonFile = cmdParm;
                i++;
                if (sendDbFileWithRequest) {
                    jsonParmsArr.put(new JSONObject()
                            .put("name", "polygonFile")
                            .put("value", new File(parmPolygonFile).getName()));
                    fileList.add(parmPolygonFile.startsWith("/") ?
                            new File(parmPolygonFile) : new File(outDir+"/"+parmPolygonFile));
                }
            } else if ( cmdOpt.contains( "-o")) {
                parmOutputFile = cmdParm;
                i++;
                jsonParmsArr.put(new JSONObject().put("name", "outputFile")
                        .put("value", new File(parmOutputFile).getName()));
            } else if ( cmdOpt.contains( "-lat")) {
                i++;
                jsonParmsArr.put(new JSONObject().put("name", "lat")
                        .put("value", cmdParm));
            } else if ( cmdOpt.contains( "-lon")) {
                i++;
                jsonParmsArr.put(new JSONObject().put("name", "lon")
                        .put("value", cmdParm));
            }
        }

        JSONObject modelParms = new JSONObject();
        modelParms.put("metainfo", new JSONObject().put("mode","async"));
        modelParms.put("parameter",jsonParmsArr);
        File[] files = fileList.toArray(new File[0]);
        return new parmRet( modelParms, files );
    }

    private parmRet loadParmsInterp_wdb(String[] cmdLine) throws JSONException {
        //Generating arguments for a WINDGEN process.
        //
        //Load all minimum information for windgen (name, value, and local file if needed) as an array of JSONObectss.
        //Initialize the array with any extraneous info, then fill
        // it in as the information is processed from this module.
        JSONArray jsonParmsArr = initParmsArrCommon();

        //check if we are using the new endpoint version from the config file
        boolean isNewServerVer = false;
        // The newer service is assumed unless the endpoint ends in "1.0", and only when this step
        // runs on the server.
        if (ConfigData.getDefault().getDataParsed(
                    "CD-SC-windgen-interpolate-genData-execOnServer").contentEquals("1")) {
            if (!ConfigData.getDefault().getDataParsed(
                    "CD-SC-windgen-interpolate-genData-endpoint").endsWith("1.0")) {
                isNewServerVer = true;
            }
        }

        //process the command line to generate info for windgen
        String parmWdbFile = cmdLine[1];
        jsonParmsArr.put(new JSONObject().put("name", "outputFile")
                .put("value", new File(parmWdbFile).getName()));
        JSONObject modelParms;
        File[] files;

        // Old layout: [exe, out, file1, weight1, file2, weight2, file3, weight3]. Missing stations
        // are padded with file1 and weight "0", so four arguments send file1 three times with
        // weights w1, 0 and 0. At least four arguments are required.
        if (!isNewServerVer) {
            //not the new windgen.py script
            String parmIn1File = cmdLine[2];
            jsonParmsArr.put(new JSONObject().put("name", "inputFile1")
                    .put("value", new File(parmIn1File).getName()));

            jsonParmsArr.put(new JSONObject().put("name", "weight1")
                    .put("value", cmdLine[3]));

            String parmIn2File;
            if (cmdLine.length < 6) {
                parmIn2File = cmdLine[2]; // reuse the first input file to populate parameter
                jsonParmsArr.put(new JSONObject().put("name", "inputFile2")
                        .put("value", new File(parmIn2File).getName()));
                jsonParmsArr.put(new JSONObject().put("name", "weight2")
                        .put("value", "0"));
            } else {
                parmIn2File = cmdLine[4];
                jsonParmsArr.put(new JSONObject().put("name", "inputFile2")
                        .put("value", new File(parmIn2File).getName()));
                jsonParmsArr.put(new JSONObject().put("name", "weight2")
                        .put("value", cmdLine[5]));
            }

            String parmIn3File;
            if (cmdLine.length < 8) {
                parmIn3File = cmdLine[2]; // reuse the first input file to populate parameter
                jsonParmsArr.put(new JSONObject().put("name", "inputFile3")
                        .put("value", new File(parmIn3File).getName()));
                jsonParmsArr.put(new JSONObject().put("name", "weight3")
                        .put("value", "0"));
            } else {
                parmIn3File = cmdLine[6];
                jsonParmsArr.put(new JSONObject().put("name", "inputFile3")
                        .put("value", new File(parmIn3File).getName()));
                jsonParmsArr.put(new JSONObject().put("name", "weight3")
                        .put("value", cmdLine[7]));
            }

            modelParms = new JSONObject();
            modelParms.put("metainfo", new JSONObject().put("mode","async"));
            modelParms.put("parameter",jsonParmsArr);
            // Files with no directory part are taken from outDir. Padded entries upload the same
            // file more than once.
            files = new File[3];
            files[0] = new File(parmIn1File);
            if (files[0].getParent() == null) {
                files[0] = new File(outDir+"/"+parmIn1File);
            }
            files[1] = new File(parmIn2File);
            if (files[1].getParent() == null) {
                files[1] = new File(outDir+"/"+parmIn2File);
            }
            files[2] = new File(parmIn3File);
            if (files[2].getParent() == null) {
                files[2] = new File(outDir+"/"+parmIn3File);
            }
        } else {
            //create json for station and weight data
            JSONArray stationData = new JSONArray();
            // New layout: file/weight pairs from index 2. For example, [exe, out.wdb, a.win, 0.6,
            // b.win, 0.4] gives [[a.win, 0.6], [b.win, 0.4]]. Arguments must come in pairs, and no
            // files are uploaded.
            for (int i=2; i<cmdLine.length; i++) {
                JSONArray stationDataElem = new JSONArray();
                stationDataElem.put(new JSONObject().put("name","stationId").
                    put("value",new File(cmdLine[i]).getName()));
                i++;
                stationDataElem.put(new JSONObject().put("name","stationWeight").
                    put("value",cmdLine[i]));
                stationData.put(stationDataElem);
            }
            jsonParmsArr.put(new JSONObject().put("name","stationData").put("value",stationData));

            // create modelParms to return
            modelParms = new JSONObject();
            modelParms.put("metainfo", new JSONObject().put("mode", "async"));
            modelParms.put("parameter", jsonParmsArr);
            files = new File[0];
        }

        return new parmRet( modelParms, files );
    }
    
    private parmRet loadParmsWeps(String[] cmdLine) throws JSONException {
        JSONArray jsonParmsArr = initParmsArrCommon();

        // Only the file name is kept; the management and soil files are uploaded from outDir.
        String manFileName = new File(manageFname).getName();

        ConfigData configData = ConfigData.getDefault();
        //add current science code version, default UNIX version
        String wepsVer = configData.getData("CD-SC-button-weps-scienceCodeServerVer");
        wepsVer = wepsVer.toLowerCase();
        // The "windows" and "dev" prefixes pick other builds; anything else uses default.lin64.
        if (wepsVer.startsWith("windows")) {
            wepsVer = "desktop.win";
        } else if (wepsVer.startsWith("dev")) {
            wepsVer = "dev-version.lin64";
        } else { //linux, default
            wepsVer = "default.lin64";
        }
        jsonParmsArr.put(new JSONObject().put("name","modelVersion").put("value",wepsVer));

        // process weps command-line options
        for (String cmdOpt : cmdLine) {
            String argType = cmdOpt.substring(0,2);
            if (argType.contains("-W")) {
                jsonParmsArr.put(new JSONObject().put("name","hydrologyMethod").put("value",cmdOpt.substring(2).trim()));
            } else if (argType.contains("-u")) {
                jsonParmsArr.put(new JSONObject().put("name","resurfacing").put("value",cmdOpt.substring(2).trim()));
            } else if (argType.contains("-I")) {
                jsonParmsArr.put(new JSONObject().put("name","initialization").put("value",cmdOpt.substring(2).trim()));
            } else if (argType.contains("-t")) {
                jsonParmsArr.put(new JSONObject().put("name","confidenceInterval").put("value",cmdOpt.substring(2).trim()));
            } else if (argType.contains("-T")) {
                jsonParmsArr.put(new JSONObject().put("name","furrowEffect").put("value",cmdOpt.substring(2).trim()));
            } else if (argType.contains("-C")) {
                jsonParmsArr.put(new JSONObject().put("name","calibrationMode").put("value",cmdOpt.substring(2).trim()));
            } else if (argType.contains("-Z")) {
                jsonParmsArr.put(new JSONObject().put("name","parmCalibrationCycles").put("value",cmdOpt.substring(2).trim()));
            }
        }

        JSONObject modelParms = new JSONObject();
        modelParms.put("metainfo", new JSONObject().put("mode","async"));
        modelParms.put("parameter",jsonParmsArr);

        //for WEPS module run we need all arguments
        File[] files = new File[5];
        files[0] = new File(outDir+"/"+"weps.run"); // from the run model.
        files[1] = new File(outDir+"/"+windInputFileName);
        files[2] = new File(outDir+"/"+"cli_gen.cli"); // from the run model.
        files[3] = new File(outDir+"/"+manFileName);
        files[4] = new File(outDir+"/"+new File(soilFname).getName());

        return new parmRet( modelParms, files );
    }

    /** modify loaded parms to include integrated data and filter data send to server */
    private parmRet modParmsWepsForWepsIntegrated(parmRet currentParms) throws JSONException {
        // setWepsIntegratedData must be called first. This JSONException surfaces as a "Csip
        // execution failed" error.
        if ( integratedParms == null ) {
            throw(new JSONException(
                    "modParmsWepsForWepsIntegrated: integratedParms NOT initialized"));
        }
        
        //filter data send to server
        File[] files = new File[3];
        files[0] = currentParms.files[0];
        files[1] = currentParms.files[3];
        files[2] = currentParms.files[4];
        
        // parmArr is the array inside currentParms.modelParms, so the additions below change the
        // caller's parameters in place.
        JSONArray parmArr = currentParms.modelParms.getJSONArray("parameter");
        
        //add integrated weps parameters from WepsIntegrated to JSONArray
        LatLong ll = integratedParms.wepsLatLng;
        // Coordinates go out as decimal degrees.
        parmArr.put(new JSONObject().put("name","latitude").put("value", ll.latitudeValue(USCustomary.DEGREE_ANGLE)));
        parmArr.put(new JSONObject().put("name","longitude").put("value", ll.longitudeValue(USCustomary.DEGREE_ANGLE)));
        //simYears set by csip
        int simYears = integratedParms.simYears;
        parmArr.put(new JSONObject().put("name","simulationYears").put("value",simYears));
        parmArr.put(new JSONObject().put("name","stateID").put("value", integratedParms.cligenStateId));
        parmArr.put(new JSONObject().put("name","stationID").put("value", integratedParms.cligenStationId));

        // Interpolated wind sends its own location; otherwise the station's WBAN number is sent.
        if (integratedParms.isWindgenInterpolated) {
            ll = integratedParms.windLatLng;
            parmArr.put(new JSONObject().put("name","windlatitude").put("value", ll.latitudeValue(USCustomary.DEGREE_ANGLE)));
            parmArr.put(new JSONObject().put("name","windlongitude").put("value", ll.longitudeValue(USCustomary.DEGREE_ANGLE)));
        } else { //for remove windgen
            parmArr.put(new JSONObject().put("name","WBANnum").put("value", integratedParms.windWBANnum));
        }        
        parmArr.put(new JSONObject().put("name","windGenFileName").put("value", integratedParms.windGenFileName));

        //these two fields are necessary for csip switch
        currentParms.modelParms.getJSONObject("metainfo").put("zipResults",true); //there may be many output files
        currentParms.modelParms.getJSONObject("metainfo").put("wepsWindCliParallel",true);
    
        return( new parmRet( currentParms.modelParms, files) );

    }

    /** write each file given in result[] to outputFolder */
    private String[] downloadCsipResults(JSONObject resp,
                                        File resultFolder,
                                        Client client,
                                        String urlProtocol) throws Exception {

        String[] res = new String[2];
        JSONArray arr = resp.getJSONArray("result");
        Map<String, JSONObject> rmap = JSONUtils.preprocess(arr);
        for (String key : rmap.keySet()) {
            JSONObject val = rmap.get(key);
            if ( !val.has("value") ) {
                continue; //don't process value-less files like parameter or netcdf
            }
            // Result keys become local file names. Canonical resolution rejects keys such as
            // "../x" that would land outside the result folder, and this check runs before any
            // download.
            if ( !isInFolder(resultFolder, new File(resultFolder, key)) ) {
                throw(new Exception("Invalid output file name: " + key));
            }
            String url = val.getString("value");
            if ( url!=null && url.startsWith("http") ) {
                
                if (urlProtocol != null) {
                    url = urlProtocol+WepsCsipUtil.stripUrlProtocol(url);
                }
                
                //result files are on the /q/ path and are named with the key
                if (url.startsWith("http") && url.contains("/q/") && url.endsWith(key)) {
                    if (!resultFolder.exists()) {
                        resultFolder.mkdirs();
                    }
                    File outFile = new File(resultFolder, key);
                    client.doGET(url, outFile);
                    if ( !outFile.exists() ) {
                        throw(new Exception("Missing output file: " + key));
                    }
                }
            }

            // stdout and stderr names are recorded whether or not they were downloaded. If several
            // keys contain "stdout", the last one iterated wins. An entry stays null when no key
            // matches, and the caller checks for that.
            if (key.contains("stdout")) {
                res[0] = key;
            } else if (key.contains("stderr")) {
                res[1] = key;
            }
        }
        return res;
    }

    /** true if file resolves to a location below folder */
    private static boolean isInFolder(File folder, File file) throws IOException {
        return file.getCanonicalFile().toPath()
                .startsWith(folder.getCanonicalFile().toPath());
    }


    /** post job for execution, poll progress services for continuation */
    private JSONObject doCsipAsync(Client client, String modelUrl, JSONObject modelParms, File[] files) throws ServerControlException {
        JSONObject modelResult = null;
        String resultStr = "";

        int sleepInterval = 100;    // wait 1/10 second between sleeps

        //set dialog status to zero/zero
        bgIf.bkgndDlgSetPbarCurrent(0);
        bgIf.bkgndDlgSetPbarTotal(1);

        try {
            modelResult = client.doPOST(modelUrl, modelParms, files);
        } catch (Exception ex) {
            log.logMessage(WepsMessage.MessageSeverity.ERROR, "client.doPOST failed in ServerControlExec.doCsipAsync()");
            throw(new ServerControlException(
                "client.doPOST failed in ServerControlExec.doCsipAsync()\n"+
                    "url:"+modelUrl+"\n"+
                    ex.getMessage(),ex.getCause(),"doCsipAsync"));
        }

        JSONObject modelMeta;
        try {
            modelMeta = modelResult.getJSONObject("metainfo");
        } catch (JSONException ex) {
            log.logMessage(WepsMessage.MessageSeverity.ERROR, "JSON parse error getting metainfo in ServerControlExec.doCsipAsync()");
            throw(new ServerControlException(
                "JSON parse error getting metainfo in ServerControlExec.doCsipAsync()\n"+
                    ex.getMessage(),ex.getCause(),"doCsipAsync"));
        }
        String modelSuid;
        try {
            modelSuid = modelMeta.getString("suid");
        } catch (JSONException ex) {
            log.logMessage(WepsMessage.MessageSeverity.ERROR, "JSON parse error getting suid in ServerControlExec.doCsipAsync()");
            throw(new ServerControlException(
                "JSON parse error getting suid in ServerControlExec.doCsipAsync()\n"+
                    ex.getMessage(),ex.getCause(),"doCsipAsync"));
        }
        // 200 serves as both the fallback and a marker. A server that really sends first_poll 200
        // is logged and treated the same as one that sends nothing.
        int pollFirst = modelMeta.optInt("first_poll",200); // new spec
        if (pollFirst == 200) {
            log.logMessage(WepsMessage.MessageSeverity.INFORMATION,
                " +++++ Used default pollFirst value +++ , result status="+
                modelMeta.optString("status",""));
        }
        int pollInterval = modelMeta.optInt("next_poll",200); // new spec
        // The values are raised to a 1000 ms first wait and 750 ms between polls only when both
        // are still 200 and the endpoint is a WEPS service.
        if (pollFirst == 200 && pollInterval == 200 && (modelUrl.contains("csip-weps") || modelUrl.contains("ars-weps"))) {
            pollFirst = 1000;
            pollInterval = 750;
        }

        //set pbar status to zero/zero
        bgIf.bkgndDlgSetPbarCurrent(0);

        // make sure module endpoint variants have /m/
        String getUrl = modelUrl.substring(0,modelUrl.indexOf("/m/"))+"/q/"+modelSuid;
        // Waits about pollFirst milliseconds in 100 ms steps before the first status query, e.g.
        // pollFirst 1000 gives ten sleeps. Interrupts are swallowed, so this wait runs to the end.
        for (int poll=0; poll < pollFirst; poll = poll + sleepInterval) {
            try {
                Thread.sleep(sleepInterval);
            } catch (InterruptedException ex) {}
        }
        try {
            resultStr = client.doGET(getUrl);
            modelResult = new JSONObject(resultStr);
        } catch(JSONException ex ) {
            log.logMessage(WepsMessage.MessageSeverity.ERROR, "JSON parse error after goGET in ServerControlExec.doCsipAsync(): "+resultStr);
            throw(new ServerControlException(
                "JSON parse error after goGET in ServerControlExec.doCsipAsync()\n"+
                    ex.getMessage(),ex.getCause(),"doCsipAsync"));
        } catch (Exception ex) {
            log.logMessage(WepsMessage.MessageSeverity.ERROR, "client.doGET failed in ServerControlExec.doCsipAsync()");
            throw(new ServerControlException(
                "client.doGET failed in ServerControlExec.doCsipAsync()\n"+
                    ex.getMessage(),ex.getCause(),"doCsipAsync"));
            
        }
        //now loop on adaptive polling for status of dynamic running
        try {
            String statusStr = modelResult.getJSONObject("metainfo").getString("status").toLowerCase();
            // Polling ends only when the status contains "finished" or "failed". No count or time
            // limit is applied in this loop.
            while ((!statusStr.contains("finished")) && (!statusStr.contains("failed")) ) {

                //valid or valid and no 'progress' is empty string
                String progressStr = extractProgress(modelResult);
                if (progressStr.length() > 0) {
                    parseProgressResult resProgress = parseProgress(progressStr);
                    // The parsed values go straight to the progress bar, so an unrecognised
                    // message sets it to 0 of 0.
                    bgIf.bkgndDlgSetPbarCurrent(resProgress.year);
                    bgIf.bkgndDlgSetPbarTotal(resProgress.total);
                    bgIf.bkgndDlgWriteStatus(progressStr);

                    // In an integrated run one job reports several stages. The stage named in the
                    // progress text drives the separate cligen and windgen status labels.
                    if (isWepsIntegrated) {
                        if (progressStr.contains("Cligen")) {
                            bgIf.bkgndDlgWriteCliMsg("running");
                        } else if (progressStr.contains("Windgen")) {
                            bgIf.bkgndDlgWriteCliMsg("finished");
                            bgIf.bkgndDlgWriteWindMsg("running");
                        } else if (progressStr.contains("Subregion") || progressStr.contains("Erosion")) {
                            bgIf.bkgndDlgWriteCliMsg("finished");
                            bgIf.bkgndDlgWriteWindMsg("finished");
                        } else if (progressStr.contains("Weps Complete") || progressStr.contains("Building result data")) {
                            bgIf.bkgndDlgSetPbarTotal(100);
                            bgIf.bkgndDlgSetPbarCurrent(100);
                        }
                    }

                }

                // wait pollInterval milliseconds, then get new metainfo and status
                try {
                    // An interrupt only shortens this one wait; polling goes on.
                    Thread.sleep(pollInterval);
                } catch (InterruptedException ex) {}
                resultStr = client.doGET(getUrl);
                modelResult = new JSONObject(resultStr);
                statusStr = modelResult.getJSONObject("metainfo").getString("status").toLowerCase();
            }
        }
        catch(JSONException ex ) {
            log.logMessage(WepsMessage.MessageSeverity.ERROR, "JSON parse error after goGET 2 in ServerControlExec.doCsipAsync(): "+resultStr);
            throw(new ServerControlException(
                "JSON parse error after goGET 2 in ServerControlExec.doCsipAsync()\n"+
                    ex.getMessage(),ex.getCause(),"doCsipAsync"));

        } catch (Exception ex) {
            log.logMessage(WepsMessage.MessageSeverity.ERROR, "client.doGET 2 failed in ServerControlExec.doCsipAsync()");
            throw(new ServerControlException(
                "client.doGET 2 failed in ServerControlExec.doCsipAsync()\n"+
                    ex.getMessage(),ex.getCause(),"doCsipAsync"));

        }

        try {
            // A "failed" status also ends the loop above and is reported here under the timeout
            // message, with the whole result JSON indented by four.
            if (! modelResult.getJSONObject("metainfo").getString("status").toLowerCase().contains("finished")) {
                log.logMessage(WepsMessage.MessageSeverity.ERROR,
                    "CSIP service timeout, no finished in status:"+
                    modelResult.toString(4));
                throw( new ServerControlException(
                    "CSIP service timeout, no finished in status:\n"+
                        modelResult.toString(4), null, "doCsipAsync"));
            }
        }
        catch(JSONException ex ) {
            log.logMessage(WepsMessage.MessageSeverity.ERROR, "JSON parse error getting metainfo / finished in ServerControlExec.doCsipAsync()");
            throw(new ServerControlException(ex.getMessage(),ex.getCause(),"doCsipAsync"));
        }

        try {
            log.logMessage(WepsMessage.MessageSeverity.INFORMATION, "model result for:" + modelUrl);
            log.logMessage(WepsMessage.MessageSeverity.INFORMATION, modelResult.toString(2));
        } catch (JSONException ex) {
        }

        //set pbar status to 100%
        bgIf.bkgndDlgSetPbarTotal(100);
        bgIf.bkgndDlgSetPbarCurrent(100);
        if (isWepsIntegrated) {
            bgIf.bkgndDlgWriteWepsMsg("finished");
        }
        // The status stays "downloading" until doExecCsip clears it after the result files are
        // fetched.
        bgIf.bkgndDlgWriteStatus("downloading");
        return modelResult;
    }

    /** extract ["metainfo"]["progress"] or return "" if missing */
    private String extractProgress(JSONObject modelResult) {
        String res = "";
        try {
                JSONObject meta = modelResult.getJSONObject("metainfo");
                res = meta.getString("progress");
        } catch (JSONException ex) {}//ignore if progress tag doesn't exist
        return(res);
    }
    
    /** nested record */
    private class parseProgressResult {
        protected final int year;
        protected final int total;
        parseProgressResult(int year, int total) {
            this.year = year;
            this.total = total;
        }
    }

    /** parse progress entry of new metainfo */
    private parseProgressResult parseProgress(String progress) {
        int year = 0;
        int total = 0;
        // The string is split on runs of spaces. A leading space gives an empty first token, so "
        // Year 1950 / 11" yields year 1950 and total 11. The second token picks the layout and the
        // numbers sit at fixed positions after it. Any other layout leaves both at 0. A non-number
        // at those positions throws NumberFormatException, which the polling loop reports as a
        // failed doGET.
        String[] elems = progress.split(" +");
        //Year 1950 / 11
        if (elems[1].startsWith("Year")) {
            year = Integer.valueOf(elems[2]);
            total = Integer.valueOf(elems[4]);
            //Subregion summary data for year: 0 / 11
        } else if (elems[1].startsWith("Subregion")) {
            year = Integer.valueOf(elems[4]);
            total = Integer.valueOf(elems[6]);
            //Erosion data for: HATCHIE1 (1 / 6)
        } else if (elems[1].startsWith("Erosion")) {
            year = Integer.valueOf(elems[3]);
            total = Integer.valueOf(elems[5]);
        }
        return( new parseProgressResult(year, total) );
    }
    
    /** open fileToAppend, append its contents to appended open PrintWriter out */
    void appendFile(File fileIn, PrintWriter out) {
        BufferedReader copyReader;
        try {
            copyReader = new BufferedReader(new TFileReader(fileIn));
        } catch (FileNotFoundException ex) {
            LOGGER.log(org.apache.logging.log4j.Level.ERROR, ex);
            log.logMessage(WepsMessage.MessageSeverity.ERROR,
                    "Could not open append file " + fileIn.getAbsolutePath() + " in ServerControlExec");
            return;
        }
        try {
            String rdLine;

            while ((rdLine = copyReader.readLine()) != null) {
                out.println(rdLine);
            }
            out.flush();
        } catch (IOException exb) {
            LOGGER.log(org.apache.logging.log4j.Level.ERROR, exb);
            log.logMessage(WepsMessage.MessageSeverity.ERROR,
                    "Error copying append file " + fileIn.getAbsolutePath() + " in ServerControlExec");
        } finally {
            try {
                copyReader.close();
            } catch (IOException exc) {
            LOGGER.log(org.apache.logging.log4j.Level.ERROR, exc);
            log.logMessage(WepsMessage.MessageSeverity.ERROR,
                    "Error closing append file " + fileIn.getAbsolutePath() + " in ServerControlExec");                
            }
        }
    }

    /** writes JSON string to file for debug purposes */
    protected void writeJsonToFile(JSONObject jsonObj, File outFile, String info) {
        try {
            BufferedWriter writer = new BufferedWriter(new FileWriter(outFile));
            writer.write(info+"\n");
            writer.write(jsonObj.toString(4));
            writer.close();
        } catch (IOException ex) {
        } catch (JSONException ex) {
        }        
    }
    
    /** scan outfile for error messages return as WepsMessageLog */
    public WepsMessageLog scanExecOutFiles(InputStream from) {
        //parse results of execution
        //From wepsExecDialog:
        //  "|-- WEPS ERROR: Weather File does not exist for 0 hillslope 0 run 0 year --|\r\n"
        //  |-- WEPS ERROR: Water Balance Discrepancy for 0 hillslope 0 run 3 year --|
        //  "|-- WEPS ERROR: Simulated year does contain too many days --|\r\n"
        //  "|-- WEPS ERROR: Could not open weather file for 0 hillslope 0 run 2 year --|\r\n"
        //  "|-- WEPS ERROR: Need at least one soil layer --|\r\n"
        //  "|-- WEPS ERROR: Snow file does not exist for 0 hillslope 0 run 1 year --|\r\n"
        //  "|-- WEPS ERROR: Could not open weather file for 0 hillslope 0 run 3 year --|\r\n"
        //  "|-- WEPS ERROR: Clay content does not match across soil layers --|\r\n"
        //From stdout.txt, from stderr.txt"
        //  "Warning : Map format.stderr.txt"
        //  "Warning : Orientation Code (1=Flat,2=E-W,3=N-S) Not Set, Assuming Zero"
        //  "Warning : Orientation Code (1=Flat,2=E-W,3=N-S) Not Set, Assuming Zero"
        //  "Warning : managementWarning : Management File not Open"
        //  "Warning : * WEPS : No Recognizable Manage File Found"
        //  "Warning : * Output Generated"
        //  "Warning : Relative Vegetation Cover is less than 1% after senescence."
        //  "Error : Cligen 6/6million data is only available for use in the continental US."
        //  "Error : Requested Station Not Found."
        //  "Requested Station Not Found."
        
        BufferedReader bid = new BufferedReader(new InputStreamReader(from), 10);
        String inpstr;
        WepsMessageLog c_log = new WepsMessageLog();
        try {
            while ((inpstr = bid.readLine()) != null) {
                String trimstr = inpstr.trim();
                // "Error : Requested Station Not Found." starts with "Error", so it reaches the
                // generic branch with its text unchanged.
                if (trimstr.startsWith("Requested Station Not Found.")) {
                    c_log.logMessage(WepsMessage.errorMessage("Selected cligen station does not exist in the cligen database being used."));
                } else if (trimstr.startsWith("Error")) {
                    String message = trimstr.replaceFirst("Error:", "");
                    message = message.replaceFirst("Error :", "");
                    c_log.logMessage(WepsMessage.errorMessage(message.trim()));
                } else if (trimstr.startsWith("Warning")) {
                    String message = trimstr.replaceFirst("Warning:", "");
                    message = message.replaceFirst("Warning :", "");
                    c_log.logMessage(WepsMessage.warningMessage(message.trim()));
                }
            }
            bid.close();
        } catch (IOException ex) {
        }
        return(c_log);
    }

    /** called to indicate that current run is WepsIntegrated, not standalone */
    public void setIsWepsIntegrated() {
        // Integrated mode also needs setWepsIntegratedData before a WEPS run, or building the
        // request fails.
        isWepsIntegrated = true;
    }

    /** set data for weps to parse for exe on serve */
    public void setWepsIntegratedData(WrcRunModelWeps.WepsIntegratedParms integratedParms) {
        this.integratedParms = integratedParms;
    }
}
