<?xml version="1.0" encoding="UTF-8"?>
<!-- The program's JavaHelp help set, opened by usda.weru.util.Help.getHelpSet(). -->
<helpset version="2.0">
  <title>Wind erosion program help</title>
  <maps>
    <homeID>outDetScreen_html</homeID>
    <mapref location="map.jhm"/>
  </maps>
  <view>
    <name>TOC</name>
    <label>Contents</label>
    <type>javax.help.TOCView</type>
    <data>toc.xml</data>
  </view>
</helpset>
